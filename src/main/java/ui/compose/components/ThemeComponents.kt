package ui.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import effects.ThemeColorEffect

import style.AppShapes
import style.AppTypography

import theme.UserTheme
import theme.colorSchemeFor
import theme.currentTheme

@Composable
fun themeCompose(
    userThemeBean: UserTheme? = currentTheme.value,
    darkMode: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The scheme is rebuilt only when userThemeBean changes.
    val themeState = remember(userThemeBean) {
        mutableStateOf(colorSchemeFor(userThemeBean, darkMode))
    }
    MaterialTheme(
        colorScheme = themeState.value,
        shapes = AppShapes,
        typography = AppTypography,
        content = content
    )

    // Runs on each recomposition with j() of the scheme held in themeState.
    ThemeColorEffect(themeState.value.j())
}
