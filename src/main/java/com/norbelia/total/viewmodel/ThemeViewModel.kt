/*
 * Holds the fixed list of themes a picker shows and applies a choice: changeTheme first writes the
 * theme into the state from app.theme, then saves the theme's enum ordinal under a fixed key in
 * the default MMKV instance.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import app.theme.AppTheme
import app.theme.getThemeState
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.ThemeModel
import com.tencent.mmkv.MMKV

/** The theme picker: the chosen theme takes effect at once and is stored for the next start. */
class ThemeViewModel : ViewModel() {

    /**
     * Picker entries in display order, each pairing a theme with the string resource for its name,
     * with FIT_SYSTEM first. The list is built once per view model and never changes. changeTheme
     * accepts any AppTheme, whether or not it is listed here.
     */
    val themes: List<ThemeModel> = listOf(
        ThemeModel(AppTheme.FIT_SYSTEM, R.string.theme_fit_system),
        ThemeModel(AppTheme.WHITE_THEME, R.string.theme_white),
        ThemeModel(AppTheme.SKY_BLUE_THEME, R.string.theme_sky_blue),
        ThemeModel(AppTheme.GRAY_THEME, R.string.theme_gray),
        ThemeModel(AppTheme.CORAL_THEME, R.string.theme_coral),
        ThemeModel(AppTheme.TEA_GREEN_THEME, R.string.theme_tea_green),
        ThemeModel(AppTheme.TURQUOISE_THEME, R.string.theme_turquoise),
        ThemeModel(AppTheme.SUNSET_ORANGE_THEME, R.string.theme_sunset_orange),
        ThemeModel(AppTheme.MAUVE_THEME, R.string.theme_mauve),
        ThemeModel(AppTheme.SUN_RAY_THEME, R.string.theme_sun_ray),
        ThemeModel(AppTheme.MUSTARD_THEME, R.string.theme_mustard),
        ThemeModel(AppTheme.LAVENDER_THEME, R.string.theme_lavender),
        ThemeModel(AppTheme.SALMON_THEME, R.string.theme_salmon),
        ThemeModel(AppTheme.ROBIN_EGG_BLUE_THEME, R.string.theme_robin_egg_blue),
        ThemeModel(AppTheme.PASTEL_GREEN_THEME, R.string.theme_pastel_green),
        ThemeModel(AppTheme.ROSE_THEME, R.string.theme_rose),
        ThemeModel(AppTheme.GOLDENROD_THEME, R.string.theme_goldenrod),
        ThemeModel(AppTheme.BABY_BLUE_THEME, R.string.theme_baby_blue),
        ThemeModel(AppTheme.BEIGE_THEME, R.string.theme_beige),
        ThemeModel(AppTheme.RASPBERRY_THEME, R.string.theme_raspberry),
        ThemeModel(AppTheme.AQUAMARINE_THEME, R.string.theme_aquamarine),
        ThemeModel(AppTheme.BRONZE_THEME, R.string.theme_bronze),
        ThemeModel(AppTheme.ASH_GREY_THEME, R.string.theme_ash_grey),
        ThemeModel(AppTheme.BURGUNDY_THEME, R.string.theme_burgundy),
        ThemeModel(AppTheme.DARK_THEME, R.string.theme_dark),
        ThemeModel(AppTheme.MIDNIGHT_BLUE_THEME, R.string.theme_midnight_blue),
        ThemeModel(AppTheme.ECLIPSE_BLACK_THEME, R.string.theme_eclipse_black),
        ThemeModel(AppTheme.TWILIGHT_PURPLE_THEME, R.string.theme_twilight_purple),
        ThemeModel(AppTheme.DEEP_OCEAN_THEME, R.string.theme_deep_ocean),
        ThemeModel(AppTheme.CHARCOAL_GRAY_THEME, R.string.theme_charcoal_gray),
        ThemeModel(AppTheme.OBSIDIAN_STONE_THEME, R.string.theme_obsidian_stone),
        ThemeModel(AppTheme.GALAXY_STAR_THEME, R.string.theme_galaxy_star),
        ThemeModel(AppTheme.MOONLIT_SILVER_THEME, R.string.theme_moonlit_silver),
        ThemeModel(AppTheme.DARK_FOREST_GREEN_THEME, R.string.theme_dark_forest_green),
        ThemeModel(AppTheme.COSMIC_MAROON_THEME, R.string.theme_cosmic_maroon)
    )

    /** Shows the theme now and stores its ordinal, which app.theme reads at the next start. */
    fun changeTheme(theme: AppTheme) {
        // Assigns the theme to the state holder from getThemeState before the stored copy is
        // written. Nothing here checks whether the theme differs from the current one.
        getThemeState().value = theme
        // The ordinal is the constant's position in AppTheme's declaration, so adding, removing or
        // reordering constants changes which theme a stored number means: a stored 4 reads back as
        // whatever constant is fifth. The key string must match the one the reader uses exactly.
        MMKV.defaultMMKV().encode("CHANGE_THEME_ORDINAL", theme.ordinal)
    }
}
