/*
 * A static factory that passes the context and four controllers to a new BackupManager on each
 * call. Of these, the manager keeps only the context and the account controller, whose database it
 * closes before each copy.
 */
package modules;

import android.content.Context;

import controller.AccountController;
import controller.ExchangeRateController;
import db.BackupManager;
import preference.CurrencyController;
import preference.FormatController;

public final class BackupModule {
  private BackupModule() {}

  public static BackupManager provideBackup(RepositoryModule module, Context context, ExchangeRateController exchangeRateController, AccountController accountController, CurrencyController currencyController, FormatController formatController) {
    return new BackupManager(context, exchangeRateController, accountController, currencyController, formatController);
  }
}
