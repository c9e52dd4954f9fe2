/*
 * Builds the language picker inside an AGBack frame titled with the language title resource. It
 * stacks a search bar, the follow-system and use-default options, and a scrolling language list.
 * Typed queries go to the view model's filterLanguages, which drives the filteredLanguages
 * LiveData shown by the list. Tapping an option or a list entry calls back into the view model,
 * with the context or the activity it needs.
 */
package app.about.screen

import activity.ui.item.LanguageOptions
import activity.ui.item.SearchBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.language.LanguageList
import com.norbelia.total.activity.AGLanguageComposeActivity
import com.norbelia.total.viewmodel.AGLanguageViewModel
import ui.login.AGBack

@Composable
fun LanguageScreen(
    model: AGLanguageViewModel,
    activity: AGLanguageComposeActivity
) {

    val context = LocalContext.current

    // Both flags are plain reads, not observed state, so the options only show a new value when
    // this composable recomposes.
    val isFollowingSystemLanguage = model.isFollowingSystemLanguage()
    val isUsingDefaultLanguage = model.isUsingDefaultLanguage()

    model.filteredLanguages.observeAsState(listOf())

    AGBack(

        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 搜索条
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    tonalElevation = 4.dp
                ) {
                    // Each query text the search bar reports is passed straight to the view model
                    // for filtering.
                    SearchBar {
                        model.filterLanguages(it)
                    }
                }

                // 跟随系统语言、使用默认语言
                LanguageOptions(
                    useDefaultLanguage = {
                        model.setDefaultLanguage(context)
                    },
                    followSystemLanguage = {
                        model.setFollowSystemLanguage(context)
                    },
                    isUsingDefaultLanguage = isUsingDefaultLanguage,
                    isFollowingSystemLanguage = isFollowingSystemLanguage
                )

                // weight(1f) gives the list all height left in the Column after the search bar,
                // the options and the bottom spacer. Clipping after padding rounds the inset area,
                // not the full width.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp)),
                    tonalElevation = 1.dp
                ) {
                    // The LiveData itself is passed rather than a snapshot, so the list reads the
                    // filtered entries itself. A tapped entry goes to setLanguage together with
                    // the hosting activity.
                    LanguageList(
                        languages = model.filteredLanguages,
                        onClickAGUILang = {
                            model.setLanguage(
                                activity = activity,
                                language = it
                            )
                        }
                    )
                }

                // Keeps a 16dp gap between the list and the bottom edge.
                Spacer(modifier = Modifier.height(16.dp))
            }
        },
        title = ResourceIds.LanguageTitle,
    )
}
