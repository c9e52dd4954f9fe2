/*
 * A static factory that builds a new AccountController from the session and the preference
 * controller each time it is called.
 */
package modules;

import controller.AccountController;
import preference.PreferenceController;
import storage.Session;

public final class AccountRepositoryModule {
  private AccountRepositoryModule() {}

  public static AccountController provideAccountRepository(NetworkModule module, Session session, PreferenceController preferenceController) {
    return new AccountController(session, preferenceController);
  }
}
