/*
 * Builds a FormatController that asks the preference controller about decimals on each formatMoney
 * call, so a changed setting applies without a new instance.
 */
package modules;

import preference.FormatController;
import preference.PreferenceController;

public final class ThemePrefsModule {
  private ThemePrefsModule() {}

  public static FormatController provideThemePrefs(NetworkModule module, PreferenceController preferenceController) {
    return new FormatController(preferenceController);
  }
}
