package edit;

import com.norbelia.bookkeeping.activity.account.edit.EditAccountActivity;
import controller.AccountController;

/** Sets the injected fields of EditAccountActivity; the fields must be non-private. */
public final class EditAccountActivityInjector {
    public static void injectAccountController(EditAccountActivity instance, AccountController accountController) {
        instance.accountController = accountController;
    }
}
