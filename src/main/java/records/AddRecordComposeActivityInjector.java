package records;

import com.norbelia.bookkeeping.activity.record.AddRecordComposeActivity;

import controller.AccountController;

/**
 * Members injector of AddRecordComposeActivity: static setter of its account controller.
 */
public abstract class AddRecordComposeActivityInjector {
  public static void injectAccountController(AddRecordComposeActivity instance, AccountController accountController) {
    instance.accountController = accountController;
  }
}
