/*
 * Builds a screen frame: a top app bar with a title, an optional icon and subtitle, a back button
 * and the caller's actions, with the caller's content in a column below it. AGBack turns a string
 * resource id into text and passes every other argument on unchanged to AGBackString, which does
 * all the layout inside themeCompose. The back button calls the caller's onBack when useOnBack is
 * true and otherwise finishes the hosting Activity. The bottomBar slot goes into the Scaffold's
 * floating action button position. The content column is padded by the scaffold's inner padding
 * and by the navigation bar insets.
 */
package ui.login

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.compose.components.themeCompose

/**
 * The title is a string resource id, resolved during composition, so the text follows the current
 * locale and configuration.
 */
@Composable
fun AGBack(
    title:Int,
    iconRes: Int? = null,
    onBack: () -> Unit = {},
    useOnBack: Boolean = false,
    actions: @Composable (RowScope.() -> Unit) = {},
    bottomBar: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit,
){
    // Arguments are passed by name, so the two functions' different parameter orders cannot swap
    // values here.
    AGBackString(
        title = stringResource(title),
        iconRes = iconRes,
        onBack = onBack,
        useOnBack = useOnBack,
        actions = actions,
        content = content,
        bottomBar = bottomBar,
        modifier = modifier,
        subtitle = subtitle
    )
}

/**
 * onBack only runs when useOnBack is true; with the default false, any onBack that is passed in is
 * ignored.
 */
@Composable
fun AGBackString(
    title :String,
    actions: @Composable (RowScope.() -> Unit) = {},
    iconRes: Int? = null,
    onBack: () -> Unit = {},
    useOnBack: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
    bottomBar: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    subtitle: String? = null,
){
    themeCompose {
        // The context is read here, during composition, because the onClick lambda below is not
        // composable and cannot read LocalContext itself.
        val context = LocalContext.current
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            iconRes?.let { icon ->
                                IconButton(onClick = {}) {
                                    // The title text doubles as the icon's content description.
                                    Icon(painter = painterResource(id = icon), contentDescription = title)
                                }
                            }

                            // A null or empty subtitle falls through to the title-only branch, so
                            // "" and null render the same. The elvis only fires in that case,
                            // because the let block returns Unit, which is not null.
                            subtitle?.takeIf { it.isNotEmpty() }?.let { realSubtitle ->
                                Column(
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    Text(
                                        text = title,
                                        style = MaterialTheme.typography.titleLarge,
                                        color = MaterialTheme.colorScheme.onSurface
                                    )
                                    Text(
                                        text = realSubtitle,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                            } ?: run {
                                Text(
                                    text = title,
                                    style = MaterialTheme.typography.titleLarge,
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                    },
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                // Either delegate to the caller or close the hosting activity
                                if(useOnBack){
                                    onBack()
                                }else{
                                    // If the composition's context is not an Activity itself (for
                                    // example, a wrapper), activity is null and the click does
                                    // nothing.
                                    val activity: Activity? = if (context is Activity) (context as? Activity) else null
                                    activity?.finish()
                                }
                            }
                        ) {
                            defaultBackIcon()
                        }
                    },
                    actions = actions,
                    elevation = 12.dp
                )
            },
            floatingActionButton = bottomBar,
        ) { innerPadding ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The caller's modifier is applied first, then fillMaxSize and the paddings, so
                // its own padding or background sits outside the scaffold and inset padding.
                content()
            }
        }
    }
}
