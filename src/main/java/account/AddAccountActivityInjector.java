/*
 * Writes the account and currency controllers straight into fields of an existing
 * AddAccountActivity. Nothing is kept between calls, and both setters must run before the activity
 * reads those fields.
 */
package account;

import com.norbelia.bookkeeping.activity.account.AddAccountActivity;
import controller.AccountController;
import preference.CurrencyController;

/** Sets the injected fields of AddAccountActivity; the fields must be non-private. */
public final class AddAccountActivityInjector {
    public static void injectAccountController(AddAccountActivity instance, AccountController accountController) {
        instance.accountController = accountController;
    }

    public static void injectCurrencyController(AddAccountActivity instance, CurrencyController currencyController) {
        instance.currencyController = currencyController;
    }
}
