/*
 * Keeps the app's current theme in one shared Compose MutableState and turns any AppTheme into a
 * ColorScheme. The state is seeded once, when this file's top-level properties are initialized,
 * from an integer read out of the default MMKV instance and used as an index into
 * AppTheme.values(). UI code gets the shared state through getThemeState, reads or assigns its
 * value, and passes the theme to colorSchemeFor together with a dark-mode flag. colorSchemeFor
 * builds a new scheme on each call, from ThemeColors.lightScheme or ThemeColors.midnightScheme
 * filled with fixed per-theme colors.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.tencent.mmkv.MMKV

/**
 * Holds the chosen theme as Compose state and maps each theme to its color scheme.
 * The choice is persisted in MMKV under the key CHANGE_THEME_ORDINAL.
 */

private const val CHANGE_THEME_ORDINAL = "CHANGE_THEME_ORDINAL"

/**
 * Returns the ordinal stored under CHANGE_THEME_ORDINAL, or SKY_BLUE_THEME's ordinal when the key
 * has never been written. MMKV.defaultMMKV() requires MMKV to have been initialized first, so this
 * must not run before that setup. The value is an enum position, not a name, so reordering or
 * inserting AppTheme entries makes an already stored number select a different theme on the next
 * launch.
 */
fun loadThemeOrdinal(): Int =
    MMKV.defaultMMKV()
        .getInt(CHANGE_THEME_ORDINAL, AppTheme.SKY_BLUE_THEME.ordinal)

/**
 * Top-level properties in a Kotlin file are initialized when the file's class is first loaded, so
 * the first call to any function in this file, including colorSchemeFor, reads MMKV here. The
 * stored number must be a valid index into AppTheme.values(); for example, a stored 3 selects the
 * fourth declared entry. Storage is read only this once, so later writes to CHANGE_THEME_ORDINAL
 * do not reach this state while the process lives.
 */
private val themeState: MutableState<AppTheme> =
    mutableStateOf(AppTheme.values()[loadThemeOrdinal()])

/**
 * Every caller gets the same MutableState instance, so assigning its value from one screen
 * recomposes every composable that reads it elsewhere. Assigning the value only changes memory,
 * and this function does not write the choice to MMKV.
 */
fun getThemeState(): MutableState<AppTheme> = themeState

/**
 * Maps an [AppTheme] to its [ColorScheme]. "Fit to system" uses the dark scheme
 * when [darkTheme] is set and the light scheme otherwise.
 */
fun colorSchemeFor(theme: AppTheme, darkTheme: Boolean): ColorScheme {
    // The when matches on theme, and only the FIT_SYSTEM branch consults darkTheme. So
    // colorSchemeFor(SKY_BLUE_THEME, true) still returns the light sky-blue scheme. Each branch
    // builds a fresh ColorScheme and does not cache one.
    return when (theme) {
        // With darkTheme true this calls midnightScheme() with no arguments, the same call
        // DARK_THEME makes, so both produce the same colors. With false it makes the same call as
        // the else fallback, lightScheme() with defaults.
        AppTheme.FIT_SYSTEM -> if (darkTheme) {
            ThemeColors.midnightScheme()
        } else {
            ThemeColors.lightScheme()
        }

        // Starts a run of light themes built by lightScheme with explicit arguments. Here primary
        // is Color.White paired with onPrimary Color.Black, while surface is Color.Gray paired
        // with onSurface Color.White. Each on-color is drawn against its partner color, so change
        // them in pairs.
        AppTheme.WHITE_THEME -> ThemeColors.lightScheme(
            primary = Color.White,
            onPrimary = Color.Black,
            secondary = Color.Gray,
            onSecondary = Color.White,
            background = Color.LightGray,
            onBackground = Color.Black,
            surface = Color.Gray,
            onSurface = Color.White,
            error = Color.Red,
            onError = Color.White,
            primaryVariant = Color.LightGray,
            secondaryVariant = Color.DarkGray,
        )

        // SKY_BLUE_THEME is also the fallback that loadThemeOrdinal uses when nothing is stored.
        // Renaming or removing this entry breaks that default as well as this branch.
        AppTheme.SKY_BLUE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF2196F3),
            onPrimary = Color.White,
            secondary = Color(0xFF64B5F6),
            onSecondary = Color.Black,
            background = Color(0xFFE3F2FD),
            onBackground = Color.Black,
            surface = Color(0xFFBBDEFB),
            onSurface = Color.Black,
            error = Color.Red,
            onError = Color.White,
            primaryVariant = Color(0xFF1976D2),
            secondaryVariant = Color(0xFF42A5F5),
        )

        // The same Color.DarkGray is passed for both secondary and primaryVariant, so those two
        // roles look identical in this theme.
        AppTheme.GRAY_THEME -> ThemeColors.lightScheme(
            primary = Color.Gray,
            onPrimary = Color.White,
            secondary = Color.DarkGray,
            onSecondary = Color.White,
            background = Color(0xFFF5F5F5),
            onBackground = Color.Black,
            surface = Color(0xFFE0E0E0),
            onSurface = Color.Black,
            error = Color.Red,
            onError = Color.White,
            primaryVariant = Color.DarkGray,
            secondaryVariant = Color.LightGray,
        )

        // As in the themes above, error is plain Color.Red with onError Color.White. Only primary,
        // secondary, background, surface and the two variants carry theme-specific literals.
        AppTheme.CORAL_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFFF6B6B),
            onPrimary = Color.White,
            secondary = Color(0xFFFF8A89),
            onSecondary = Color.Black,
            background = Color(0xFFFFE5E5),
            onBackground = Color.Black,
            surface = Color(0xFFFFC1BF),
            onSurface = Color.Black,
            error = Color.Red,
            onError = Color.White,
            primaryVariant = Color(0xFFE55959),
            secondaryVariant = Color(0xFFEF7E7D),
        )

        // onPrimary is Color.Black here, unlike the Color.White used by SKY_BLUE_THEME and
        // CORAL_THEME.
        AppTheme.TEA_GREEN_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFDCE775),
            onPrimary = Color.Black,
            secondary = Color(0xFFF0E442),
            onSecondary = Color.Black,
            background = Color(0xFFF5FFF0),
            onBackground = Color.Black,
            surface = Color(0xFFF7FFD1),
            onSurface = Color.Black,
            error = Color.Red,
            onError = Color.White,
            primaryVariant = Color(0xFFC4D963),
            secondaryVariant = Color(0xFFE4F032),
        )

        // Unlike the light themes above, this one sets its own error value instead of Color.Red,
        // while onError stays Color.White.
        AppTheme.TURQUOISE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF40E0D0),
            onPrimary = Color.White,
            secondary = Color(0xFFAFEEEE),
            onSecondary = Color.Black,
            background = Color(0xFFE0FAFA),
            onBackground = Color.Black,
            surface = Color(0xFF96DED1),
            onSurface = Color.Black,
            error = Color(0xFFEF9A9A),
            onError = Color.White,
            primaryVariant = Color(0xFF30C0A0),
            secondaryVariant = Color(0xFF93E4E0),
        )

        // error is a theme-specific literal here, not Color.Red, and both onPrimary and
        // onSecondary are Color.White.
        AppTheme.SUNSET_ORANGE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFFF4500),
            onPrimary = Color.White,
            secondary = Color(0xFFFF6347),
            onSecondary = Color.White,
            background = Color(0xFFFFF5E1),
            onBackground = Color.Black,
            surface = Color(0xFFFFDAB9),
            onSurface = Color.Black,
            error = Color(0xFFEF5350),
            onError = Color.White,
            primaryVariant = Color(0xFFD43B00),
            secondaryVariant = Color(0xFFE05747),
        )

        // Here onError is Color.Black, not the Color.White used by the other themes that set an error
        // color.
        AppTheme.MAUVE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFE0B0FF),
            onPrimary = Color.Black,
            secondary = Color(0xFFBA55D3),
            onSecondary = Color.White,
            background = Color(0xFFF5E5FF),
            onBackground = Color.Black,
            surface = Color(0xFFD7BDE2),
            onSurface = Color.Black,
            error = Color(0xFFEF9A9A),
            onError = Color.Black,
            primaryVariant = Color(0xFFCF90FF),
            secondaryVariant = Color(0xFFAC40D3),
        )

        // From here through ASH_GREY_THEME no error or onError is passed, so those two roles take
        // whatever defaults lightScheme declares for them. Adding them to one branch does not
        // change the others.
        AppTheme.SUN_RAY_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFFFDF00),
            onPrimary = Color.White,
            secondary = Color(0xFFFFB700),
            onSecondary = Color.Black,
            background = Color(0xFFFFF0E0),
            onBackground = Color.Black,
            surface = Color(0xFFFFE58F),
            onSurface = Color.Black,
            primaryVariant = Color(0xFFEFC000),
            secondaryVariant = Color(0xFFE5A900),
        )

        // Every on-color in this branch is Color.Black, and error and onError again come from
        // lightScheme's defaults.
        AppTheme.MUSTARD_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFFFDB58),
            onPrimary = Color.Black,
            secondary = Color(0xFFFFE4B5),
            onSecondary = Color.Black,
            background = Color(0xFFFFFAE0),
            onBackground = Color.Black,
            surface = Color(0xFFFFF8DC),
            onSurface = Color.Black,
            primaryVariant = Color(0xFFE6C348),
            secondaryVariant = Color(0xFFEFD695),
        )

        // From here through ASH_GREY_THEME, onSurface is a literal color per theme rather than
        // Color.Black. Keep it paired with that theme's surface when either one changes.
        AppTheme.LAVENDER_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFB57EDC),
            onPrimary = Color.White,
            secondary = Color(0xFFD8BFD8),
            onSecondary = Color.Black,
            background = Color(0xFFF5F5FF),
            onBackground = Color.Black,
            surface = Color(0xFFE6E6FA),
            onSurface = Color(0xFF5C5B80),
            primaryVariant = Color(0xFFA66ECC),
            secondaryVariant = Color(0xFFC9AED8),
        )

        // Within the run from SUN_RAY_THEME to ASH_GREY_THEME, onPrimary is Color.White for
        // SUN_RAY, LAVENDER, SALMON, ROSE, RASPBERRY and BRONZE and Color.Black for the rest.
        // Check it against primary whenever a primary literal is edited.
        AppTheme.SALMON_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFFA8072),
            onPrimary = Color.White,
            secondary = Color(0xFFFFA07A),
            onSecondary = Color.Black,
            background = Color(0xFFFFF0F0),
            onBackground = Color.Black,
            surface = Color(0xFFE6A8A3),
            onSurface = Color(0xFF8A4042),
            primaryVariant = Color(0xFFE57662),
            secondaryVariant = Color(0xFFF2937A),
        )

        AppTheme.ROBIN_EGG_BLUE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF00CCCC),
            onPrimary = Color.Black,
            secondary = Color(0xFF99E6E6),
            onSecondary = Color.Black,
            background = Color(0xFFE5FFFF),
            onBackground = Color.Black,
            surface = Color(0xFFB3FFFF),
            onSurface = Color(0xFF007D7D),
            primaryVariant = Color(0xFF00BABA),
            secondaryVariant = Color(0xFF86E6E6),
        )

        AppTheme.PASTEL_GREEN_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF77DD77),
            onPrimary = Color.Black,
            secondary = Color(0xFFB5E7A0),
            onSecondary = Color.Black,
            background = Color(0xFFEEFFEE),
            onBackground = Color.Black,
            surface = Color(0xFFAAFFAA),
            onSurface = Color(0xFF3D8A3D),
            primaryVariant = Color(0xFF66C966),
            secondaryVariant = Color(0xFF9AE69F),
        )

        AppTheme.ROSE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFB76E79),
            onPrimary = Color.White,
            secondary = Color(0xFFD7B5B5),
            onSecondary = Color.Black,
            background = Color(0xFFFFF0F5),
            onBackground = Color.Black,
            surface = Color(0xFFE6ACB2),
            onSurface = Color(0xFF8A0042),
            primaryVariant = Color(0xFF9F5E65),
            secondaryVariant = Color(0xFFCFA5A5),
        )

        AppTheme.GOLDENROD_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFDAA520),
            onPrimary = Color.Black,
            secondary = Color(0xFFE6BF55),
            onSecondary = Color.Black,
            background = Color(0xFFFFFAE5),
            onBackground = Color.Black,
            surface = Color(0xFFFCD667),
            onSurface = Color(0xFF8A7B20),
            primaryVariant = Color(0xFFC0961A),
            secondaryVariant = Color(0xFFE3B94D),
        )

        AppTheme.BABY_BLUE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF89CFF0),
            onPrimary = Color.Black,
            secondary = Color(0xFFB0E0E6),
            onSecondary = Color.Black,
            background = Color(0xFFF0F8FF),
            onBackground = Color.Black,
            surface = Color(0xFFCAE1FF),
            onSurface = Color(0xFF428A9F),
            primaryVariant = Color(0xFF77B3E0),
            secondaryVariant = Color(0xFFA3D0E6),
        )

        AppTheme.BEIGE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFF5F5DC),
            onPrimary = Color.Black,
            secondary = Color(0xFFE6D8AD),
            onSecondary = Color.Black,
            background = Color(0xFFFFF5E5),
            onBackground = Color.Black,
            surface = Color(0xFFFAEBD7),
            onSurface = Color(0xFF8A7B6A),
            primaryVariant = Color(0xFFE4E4BC),
            secondaryVariant = Color(0xFFD4C8A5),
        )

        // RASPBERRY_THEME is the only theme in this run that uses Color.White for both onPrimary
        // and onSecondary.
        AppTheme.RASPBERRY_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF872657),
            onPrimary = Color.White,
            secondary = Color(0xFFC71F37),
            onSecondary = Color.White,
            background = Color(0xFFFFE5EF),
            onBackground = Color.Black,
            surface = Color(0xFFE30B5D),
            onSurface = Color(0xFF8A0037),
            primaryVariant = Color(0xFF731F47),
            secondaryVariant = Color(0xFFB01027),
        )

        AppTheme.AQUAMARINE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF7FFFD4),
            onPrimary = Color.Black,
            secondary = Color(0xFF76EEC6),
            onSecondary = Color.Black,
            background = Color(0xFFE5FFFA),
            onBackground = Color.Black,
            surface = Color(0xFF66CDAA),
            onSurface = Color(0xFF3D8A7D),
            primaryVariant = Color(0xFF6EFFC4),
            secondaryVariant = Color(0xFF6EDDB6),
        )

        AppTheme.BRONZE_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFCD7F32),
            onPrimary = Color.White,
            secondary = Color(0xFFE0C38E),
            onSecondary = Color.Black,
            background = Color(0xFFFFF0E5),
            onBackground = Color.Black,
            surface = Color(0xFFD2B48C),
            onSurface = Color(0xFF8A6120),
            primaryVariant = Color(0xFFB06D28),
            secondaryVariant = Color(0xFFDAA776),
        )

        // ASH_GREY_THEME ends the run without error colors. Its onSecondary is Color.White against
        // secondary, while its onPrimary is Color.Black.
        AppTheme.ASH_GREY_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFFB2BEB5),
            onPrimary = Color.Black,
            secondary = Color(0xFF696969),
            onSecondary = Color.White,
            background = Color(0xFFF5F5F5),
            onBackground = Color.Black,
            surface = Color(0xFF778899),
            onSurface = Color(0xFF5C5C5B),
            primaryVariant = Color(0xFFA2AEA5),
            secondaryVariant = Color(0xFF787878),
        )

        // BURGUNDY_THEME returns to the pattern of the first light themes: an explicit Color.Red
        // error with onError Color.White, and Color.Black on background and surface. It is the
        // last branch built with lightScheme.
        AppTheme.BURGUNDY_THEME -> ThemeColors.lightScheme(
            primary = Color(0xFF8A0015),
            onPrimary = Color.White,
            secondary = Color(0xFFA6001A),
            onSecondary = Color.White,
            background = Color(0xFFFFF0F0),
            onBackground = Color.Black,
            surface = Color(0xFFFFD6D6),
            onSurface = Color.Black,
            error = Color.Red,
            onError = Color.White,
            primaryVariant = Color(0xFF6A0010),
            secondaryVariant = Color(0xFF8A0018),
        )

        // This is the same call FIT_SYSTEM makes in dark mode. The two stay identical only while
        // both pass no arguments, so overriding a color here makes them differ.
        AppTheme.DARK_THEME -> ThemeColors.midnightScheme()

        // Starts the dark themes built by midnightScheme with explicit arguments. Each one passes
        // its own error literal with onError Color.White, and most pair primary with onPrimary
        // Color.White. MIDNIGHT_BLUE_THEME and DEEP_OCEAN_THEME pass the same primary literal, but
        // it is written twice, so editing one does not change the other.
        AppTheme.MIDNIGHT_BLUE_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF003366),
            onPrimary = Color.White,
            secondary = Color(0xFF336699),
            onSecondary = Color.Black,
            background = Color(0xFF001F3F),
            onBackground = Color.White,
            surface = Color(0xFF002B57),
            onSurface = Color.White,
            error = Color(0xFF800000),
            onError = Color.White,
            primaryVariant = Color(0xFF00224D),
            secondaryVariant = Color(0xFF1A4C73),
        )

        // This is the one dark theme whose onPrimary, onBackground and onSurface use Color.Gray
        // instead of Color.White.
        AppTheme.ECLIPSE_BLACK_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF000000),
            onPrimary = Color.Gray,
            secondary = Color(0xFF3D3D3D),
            onSecondary = Color.White,
            background = Color(0xFF1A1A1A),
            onBackground = Color.Gray,
            surface = Color(0xFF262626),
            onSurface = Color.Gray,
            error = Color(0xFF800000),
            onError = Color.White,
            primaryVariant = Color(0xFF1A1A1A),
            secondaryVariant = Color(0xFF262626),
        )

        // Here onSurface is Color.Black while onBackground is Color.White, so text on surfaces and
        // text on the background get different colors in this theme.
        AppTheme.TWILIGHT_PURPLE_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF660066),
            onPrimary = Color.White,
            secondary = Color(0xFF993399),
            onSecondary = Color.Black,
            background = Color(0xFF4D004D),
            onBackground = Color.White,
            surface = Color(0xFF7F007F),
            onSurface = Color.Black,
            error = Color(0xFF800000),
            onError = Color.White,
            primaryVariant = Color(0xFF4D004D),
            secondaryVariant = Color(0xFF730073),
        )

        // DEEP_OCEAN_THEME shares its primary and its error literal with MIDNIGHT_BLUE_THEME but
        // differs in secondary, background, surface and the variants. onSecondary is Color.Black,
        // as in most dark branches.
        AppTheme.DEEP_OCEAN_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF003366),
            onPrimary = Color.White,
            secondary = Color(0xFF006699),
            onSecondary = Color.Black,
            background = Color(0xFF002240),
            onBackground = Color.White,
            surface = Color(0xFF001F33),
            onSurface = Color.White,
            error = Color(0xFF800000),
            onError = Color.White,
            primaryVariant = Color(0xFF002B4D),
            secondaryVariant = Color(0xFF005580),
        )

        // CHARCOAL_GRAY_THEME passes the same literal for primaryVariant and background, so those
        // two roles render alike.
        AppTheme.CHARCOAL_GRAY_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF363636),
            onPrimary = Color.White,
            secondary = Color(0xFF525252),
            onSecondary = Color.Black,
            background = Color(0xFF2B2B2B),
            onBackground = Color.White,
            surface = Color(0xFF404040),
            onSurface = Color.White,
            error = Color(0xFF8B0000),
            onError = Color.White,
            primaryVariant = Color(0xFF2B2B2B),
            secondaryVariant = Color(0xFF4A4A4A),
        )

        // OBSIDIAN_STONE_THEME shares only its secondaryVariant literal with CHARCOAL_GRAY_THEME.
        // MIDNIGHT_BLUE, ECLIPSE_BLACK, TWILIGHT_PURPLE and DEEP_OCEAN share one error literal,
        // while this branch and the ones below each pass a different one.
        AppTheme.OBSIDIAN_STONE_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF404040),
            onPrimary = Color.White,
            secondary = Color(0xFF606060),
            onSecondary = Color.Black,
            background = Color(0xFF303030),
            onBackground = Color.White,
            surface = Color(0xFF505050),
            onSurface = Color.White,
            error = Color(0xFF9A0000),
            onError = Color.White,
            primaryVariant = Color(0xFF2A2A2A),
            secondaryVariant = Color(0xFF4A4A4A),
        )

        // GALAXY_STAR_THEME follows the common dark pattern: Color.White on primary, background
        // and surface, and Color.Black on secondary.
        AppTheme.GALAXY_STAR_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF1A1A3D),
            onPrimary = Color.White,
            secondary = Color(0xFF2A2A5E),
            onSecondary = Color.Black,
            background = Color(0xFF121229),
            onBackground = Color.White,
            surface = Color(0xFF1E1E4A),
            onSurface = Color.White,
            error = Color(0xFFA00000),
            onError = Color.White,
            primaryVariant = Color(0xFF0F0F23),
            secondaryVariant = Color(0xFF23234E),
        )

        // This theme uses Color.Black for onPrimary, onSecondary and onSurface but Color.White for
        // onBackground. Check both when changing surface or background.
        AppTheme.MOONLIT_SILVER_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF8A8A9A),
            onPrimary = Color.Black,
            secondary = Color(0xFFB0B0C0),
            onSecondary = Color.Black,
            background = Color(0xFF78788A),
            onBackground = Color.White,
            surface = Color(0xFF9595A5),
            onSurface = Color.Black,
            error = Color(0xFFA50000),
            onError = Color.White,
            primaryVariant = Color(0xFF6A6A7A),
            secondaryVariant = Color(0xFF9A9AB0),
        )

        // This branch uses the same on-color pattern as GALAXY_STAR_THEME, and only the literals
        // differ.
        AppTheme.DARK_FOREST_GREEN_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF004D00),
            onPrimary = Color.White,
            secondary = Color(0xFF007000),
            onSecondary = Color.Black,
            background = Color(0xFF003300),
            onBackground = Color.White,
            surface = Color(0xFF005500),
            onSurface = Color.White,
            error = Color(0xFFAB0000),
            onError = Color.White,
            primaryVariant = Color(0xFF002200),
            secondaryVariant = Color(0xFF006000),
        )

        // This is the last named theme. Any AppTheme entry not matched above falls to the else
        // branch and gets lightScheme() with defaults, the same colors FIT_SYSTEM gives in light
        // mode. A newly added theme therefore shows those light colors until it gets its own
        // branch.
        AppTheme.COSMIC_MAROON_THEME -> ThemeColors.midnightScheme(
            primary = Color(0xFF660000),
            onPrimary = Color.White,
            secondary = Color(0xFF990000),
            onSecondary = Color.Black,
            background = Color(0xFF4D0000),
            onBackground = Color.White,
            surface = Color(0xFF7F0000),
            onSurface = Color.White,
            error = Color(0xFFB80000),
            onError = Color.White,
            primaryVariant = Color(0xFF4D0000),
            secondaryVariant = Color(0xFF730000),
        )

        else -> ThemeColors.lightScheme()
    }
}
