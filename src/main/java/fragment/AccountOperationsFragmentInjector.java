/*
 * Three static setters, one each for the fragment's account, record and transfer controllers. Each
 * is a plain assignment with no check and no shared state, so the calls can come in any order, and
 * a repeated call replaces the earlier value.
 */
package fragment;

import controller.AccountController;
import controller.RecordController;
import controller.TransferController;

/** Sets the injected fields of AccountOperationsFragment; the fields must be non-private. */
public final class AccountOperationsFragmentInjector {
    public static void injectAccountController(AccountOperationsFragment instance, AccountController accountController) {
        instance.accountController = accountController;
    }

    public static void injectRecordController(AccountOperationsFragment instance, RecordController recordController) {
        instance.recordController = recordController;
    }

    public static void injectTransferController(AccountOperationsFragment instance, TransferController transferController) {
        instance.transferController = transferController;
    }
}
