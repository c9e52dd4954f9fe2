/*
 * Observes a LiveData list of languages as Compose state and shows them in a lazy column, one
 * LanguageRow per entry, each row getting the same click callback.
 */
package app.ui.language

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import com.norbelia.total.bean.AGUILang

@Composable
fun LanguageList(
    languages: LiveData<List<AGUILang>>,
    onClickAGUILang: (AGUILang) -> Unit,
) {
    // Starts as an empty list until the LiveData delivers a value, so the first frame renders no
    // rows.
    val languageState by languages.observeAsState(emptyList())
    LazyColumn {
        items(languageState.size) { index ->
            LanguageRow(
                language = languageState[index],
                onClick = onClickAGUILang,
            )
        }
    }
}
