/*
 * Creates a new Session on every call; the AppDatabase table constant decides the table, whatever
 * the Auth name suggests.
 */
package persistence;

import database.AppDatabase;
import storage.Session;

/** The session over the records table. */
public final class AuthSessionModule {
  private AuthSessionModule() {}

  /**
   * The module argument is not read; only the database and the table constant reach the Session.
   */
  public static Session provideAuthSession(ViewModelModule module, AppDatabase database) {
    return new Session(database, AppDatabase.TABLE_RECORDS);
  }
}
