/*
 * Writes the transfer and account controllers straight into fields of an existing
 * TransferActivity. No state is kept, and both setters must be called before the activity reads
 * those fields.
 */
package account;

import com.norbelia.bookkeeping.activity.account.TransferActivity;
import controller.AccountController;
import controller.TransferController;

/** Sets the injected fields of TransferActivity; the fields must be non-private. */
public final class TransferActivityInjector {
    public static void injectTransferController(TransferActivity instance, TransferController transferController) {
        instance.transferController = transferController;
    }

    public static void injectAccountController(TransferActivity instance, AccountController accountController) {
        instance.accountController = accountController;
    }
}
