/*
 * Static setters that each assign one controller to a package-visible field of
 * SettingsActivity.SettingsFragment. Each writes its argument directly with no check, so passing
 * null clears that field.
 */
package com.norbelia.bookkeeping.activity;

import controller.AccountController;
import preference.CurrencyController;
import preference.PreferenceController;

public abstract class SettingsFragmentFieldInjector {
  public static void injectAccountController(SettingsActivity.SettingsFragment instance, AccountController accountController) {
    instance.accountController = accountController;
  }

  public static void injectCurrencyController(SettingsActivity.SettingsFragment instance, CurrencyController currencyController) {
    instance.currencyController = currencyController;
  }

  public static void injectPreferenceController(SettingsActivity.SettingsFragment instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
