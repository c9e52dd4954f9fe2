/*
 * Builds Material 3 light and dark colour schemes from overridable defaults, mapping each variant
 * to the matching container slot, and offers composable getters that read the scheme of the
 * enclosing MaterialTheme. Building a scheme installs nothing; the getters see it only after it is
 * passed to a MaterialTheme above them. Several getters share one slot, so changing primary moves
 * current, buttonBackground, sendCodeColor and bindButtonColor together.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Builds the color schemes of the themes and names the colors the screens draw with.
 */
object ThemeColors {

    /** A light scheme; the variants fill the container slots. */
    fun lightScheme(
        primary: Color = Color(0xFF6200EE),
        onPrimary: Color = Color.White,
        secondary: Color = Color(0xFF03DAC6),
        onSecondary: Color = Color.Black,
        background: Color = Color.White,
        onBackground: Color = Color.Black,
        surface: Color = Color.White,
        onSurface: Color = Color.Black,
        error: Color = Color(0xFFB00020),
        onError: Color = Color.White,
        primaryVariant: Color = Color(0xFF3700B3),
        secondaryVariant: Color = Color(0xFF018786),
    ): ColorScheme = lightColorScheme(
        primary = primary, onPrimary = onPrimary, primaryContainer = primaryVariant,
        secondary = secondary, onSecondary = onSecondary, secondaryContainer = secondaryVariant,
        background = background, onBackground = onBackground, surface = surface,
        onSurface = onSurface, error = error, onError = onError,
    )

    /** A dark scheme; the variants fill the container slots. */
    fun midnightScheme(
        primary: Color = Color(0xFFBB86FC),
        onPrimary: Color = Color.Black,
        secondary: Color = Color(0xFF03DAC6),
        onSecondary: Color = Color.Black,
        background: Color = Color(0xFF121212),
        onBackground: Color = Color.White,
        surface: Color = Color(0xFF121212),
        onSurface: Color = Color.White,
        error: Color = Color(0xFFCF6679),
        onError: Color = Color.Black,
        primaryVariant: Color = Color(0xFF3700B3),
        secondaryVariant: Color = Color(0xFF03DAC6),
    ): ColorScheme = darkColorScheme(
        primary = primary, onPrimary = onPrimary, primaryContainer = primaryVariant,
        secondary = secondary, onSecondary = onSecondary, secondaryContainer = secondaryVariant,
        background = background, onBackground = onBackground, surface = surface,
        onSurface = onSurface, error = error, onError = onError,
    )

    /**
     * Same slot as primary(); with midnightScheme's defaults installed both return 0xFFBB86FC.
     */
    @Composable
    fun current(): Color = MaterialTheme.colorScheme.primary

    @Composable
    fun primary(): Color = MaterialTheme.colorScheme.primary

    /**
     * Title and body text both read onBackground, e.g. Color.Black under lightScheme's defaults,
     * so they cannot differ without changing these getters.
     */
    @Composable
    fun titleColor(): Color = MaterialTheme.colorScheme.onBackground

    @Composable
    fun textColor(): Color = MaterialTheme.colorScheme.onBackground

    /**
     * Reads the background slot; lightScheme and midnightScheme give surface the same default, so
     * surfaces and background match unless overridden.
     */
    @Composable
    fun backgroundColor(): Color = MaterialTheme.colorScheme.background

    @Composable
    fun buttonBackground(): Color = MaterialTheme.colorScheme.primary

    /**
     * buttonTextColor and buttonContentColor both read onPrimary, the colour meant to sit on
     * buttonBackground's primary.
     */
    @Composable
    fun buttonTextColor(): Color = MaterialTheme.colorScheme.onPrimary

    @Composable
    fun buttonContentColor(): Color = MaterialTheme.colorScheme.onPrimary

    /**
     * The send-code and bind buttons share primary with buttonBackground, so they cannot be
     * recoloured apart from it without changing these getters.
     */
    @Composable
    fun sendCodeColor(): Color = MaterialTheme.colorScheme.primary

    @Composable
    fun bindButtonColor(): Color = MaterialTheme.colorScheme.primary

    /** WeChat's brand green. */
    fun wechatColor(): Color = Color(0xFF07C160)
}
