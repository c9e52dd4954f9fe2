/*
 * Creates a new Session on every call; the AppDatabase table constant decides the table, whatever
 * the Login name suggests.
 */
package persistence;

import database.AppDatabase;
import storage.Session;

/** The session over the categories table. */
public final class LoginSessionModule {
  private LoginSessionModule() {}

  /**
   * The module argument is not read; only the database and the table constant reach the Session.
   */
  public static Session provideLoginSession(ViewModelModule module, AppDatabase database) {
    return new Session(database, AppDatabase.TABLE_CATEGORIES);
  }
}
