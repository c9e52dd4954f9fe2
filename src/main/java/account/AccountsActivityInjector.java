/*
 * Writes three dependencies straight into fields of an existing AccountsActivity, with one static
 * setter for each field. It keeps no state, so the order of calls does not matter, but the setters
 * must run before the activity first reads those fields.
 */
package account;

import com.norbelia.bookkeeping.activity.account.AccountsActivity;
import controller.AccountController;
import db.BackupManager;
import preference.FormatController;

/** Sets the injected fields of AccountsActivity; the fields must be non-private. */
public final class AccountsActivityInjector {
    public static void injectAccountController(AccountsActivity instance, AccountController accountController) {
        instance.accountController = accountController;
    }

    public static void injectBackupManager(AccountsActivity instance, BackupManager backupManager) {
        instance.backupManager = backupManager;
    }

    public static void injectFormatController(AccountsActivity instance, FormatController formatController) {
        instance.formatController = formatController;
    }
}
