package ui.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import effects.ThemeColorEffect

import style.AppShapes
import style.AppTypography

import app.theme.AppTheme
import app.theme.colorSchemeFor
import app.theme.getThemeState

@Composable
fun themeCompose(
    userThemeBean: AppTheme = getThemeState().value,
    darkMode: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The scheme is rebuilt only when userThemeBean or darkMode changes.
    val themeState = remember(userThemeBean, darkMode) {
        mutableStateOf(colorSchemeFor(userThemeBean, darkMode))
    }
    MaterialTheme(
        colorScheme = themeState.value,
        shapes = AppShapes,
        typography = AppTypography,
        content = content
    )

    // Runs on each recomposition with the primary color of the scheme held in themeState.
    ThemeColorEffect(themeState.value.primary)
}
