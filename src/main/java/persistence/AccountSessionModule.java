/*
 * Creates a new Session on each call, with the table fixed by the AppDatabase constant rather than
 * chosen by the caller.
 */
package persistence;

import database.AppDatabase;
import storage.Session;

/** The session over the accounts table. */
public final class AccountSessionModule {
  private AccountSessionModule() {}

  /**
   * The ViewModelModule argument is not read; only the database and the table constant reach the
   * Session.
   */
  public static Session provideAccountSession(ViewModelModule module, AppDatabase database) {
    return new Session(database, AppDatabase.TABLE_ACCOUNTS);
  }
}
