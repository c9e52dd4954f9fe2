/*
 * Draws a theme swatch: a square filled with a diagonal gradient of the theme's primary, secondary
 * and background colors, a check mark if it matches the current theme state, and the theme's name
 * below. Colors come from colorSchemeFor using the system dark-mode setting, so the swatch
 * previews the theme as it would look now. Tapping anywhere on the column calls onClick.
 */
package activity.ui.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.ThemeModel
import app.theme.colorSchemeFor
import app.theme.getThemeState

@Composable
fun ThemeItem(model: ThemeModel, onClick: () -> Unit) {
    // isDark is read during composition, so a change in system dark mode recomposes the item and,
    // through the remember keys, yields the matching scheme.
    val isDark = isSystemInDarkTheme()
    // remember is keyed on the theme and isDark, so the scheme is resolved again whenever either
    // changes.
    val colorTheme by remember(model.colorTheme, isDark) {
        mutableStateOf(
            colorSchemeFor(model.colorTheme, isDark)
        )
    }

    Column(
        modifier = Modifier
            .clickable { onClick() }
            .padding(10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // shadow precedes background and clips to the medium shape, so the gradient is drawn
        // inside that rounded outline.
        Box(
            modifier = Modifier
                .size(50.dp)
                .shadow(2.dp, MaterialTheme.shapes.medium)
                .background(
                    Brush.linearGradient(
                        listOf(
                            colorTheme.primary, colorTheme.secondary, colorTheme.background
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {

            // Mark the theme that is currently selected
            if(getThemeState().value == model.colorTheme){
                // onPrimary is used for the tint so the check contrasts with the primary end of
                // the gradient.
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = "back",
                    modifier = Modifier.scale(1.2f),
                    tint = colorTheme.onPrimary
                )
            }

        }
        // colorName is a string resource id, resolved here against the current configuration.
        Text(
            text = stringResource(model.colorName),
            modifier = Modifier.padding(top = 10.dp),
            color = colorTheme.secondary
        )
    }
}
