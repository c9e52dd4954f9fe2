/*
 * Assembles a new RecordController from one Session and the category, account and preference
 * controllers on every call.
 */
package modules;

import controller.AccountController;
import controller.CategoryController;
import controller.RecordController;
import preference.PreferenceController;
import storage.Session;

public final class RecordRepositoryModule {
  private RecordRepositoryModule() {}

  /**
   * The four dependencies go to the RecordController constructor in this order; the module
   * argument is not passed on.
   */
  public static RecordController provideRecordRepository(NetworkModule module, Session session, CategoryController categoryController, AccountController accountController, PreferenceController preferenceController) {
    return new RecordController(session, categoryController, accountController, preferenceController);
  }
}
