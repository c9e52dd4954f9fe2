/*
 * Six static setters, each writing one field of MainActivity without checking for null, so their
 * order does not matter. MainActivity sits in another package, so every field named here must be
 * public. Renaming a field means renaming the assignment here as well.
 */
package records;

import com.norbelia.bookkeeping.activity.record.MainActivity;

import controller.AccountController;
import controller.ExchangeRateController;
import controller.RecordController;
import preference.CurrencyController;
import preference.PeriodController;
import preference.PreferenceController;

/**
 * Members injector of MainActivity: static setters of its controller fields.
 */
public abstract class MainActivityInjector {
  public static void injectRecordController(MainActivity instance, RecordController recordController) {
    instance.recordController = recordController;
  }

  /**
   * The setter is named for the exchange rate controller, but the field it writes is
   * rateController.
   */
  public static void injectExchangeRateController(MainActivity instance, ExchangeRateController rateController) {
    instance.rateController = rateController;
  }

  public static void injectAccountController(MainActivity instance, AccountController accountController) {
    instance.accountController = accountController;
  }

  /**
   * Gives the activity the currency controller, which reads its default from the preference and
   * account controllers set by the neighbouring setters.
   */
  public static void injectCurrencyController(MainActivity instance, CurrencyController currencyController) {
    instance.currencyController = currencyController;
  }

  public static void injectPreferenceController(MainActivity instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Sets the controller that stores and restores the period the main screen shows.
   */
  public static void injectPeriodController(MainActivity instance, PeriodController periodController) {
    instance.periodController = periodController;
  }
}
