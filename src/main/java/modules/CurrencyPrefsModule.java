/*
 * Builds a new CurrencyController from the account and preference controllers on every call, and
 * keeps no instance here.
 */
package modules;

import controller.AccountController;
import preference.CurrencyController;
import preference.PreferenceController;

public final class CurrencyPrefsModule {
  private CurrencyPrefsModule() {}

  /**
   * The NetworkModule argument is not read; only the two controllers reach the new object.
   */
  public static CurrencyController provideCurrencyPrefs(NetworkModule module, AccountController accountController, PreferenceController preferenceController) {
    return new CurrencyController(accountController, preferenceController);
  }
}
