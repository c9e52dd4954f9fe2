package fragment;

import controller.AccountController;
import preference.FormatController;

/** Sets the injected fields of AccountDetailFragment; the fields must be non-private. */
public final class AccountDetailFragmentInjector {
    public static void injectAccountController(AccountDetailFragment instance, AccountController accountController) {
        instance.accountController = accountController;
    }

    public static void injectFormatController(AccountDetailFragment instance, FormatController formatController) {
        instance.formatController = formatController;
    }
}
