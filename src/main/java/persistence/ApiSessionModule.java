/*
 * Creates a new Session on each call; the table comes from the AppDatabase constant, whatever this
 * class is named.
 */
package persistence;

import database.AppDatabase;
import storage.Session;

/** The session over the transfers table. */
public final class ApiSessionModule {
  private ApiSessionModule() {}

  /**
   * The module argument is not read; only the database and the table constant reach the Session.
   */
  public static Session provideApiSession(ViewModelModule module, AppDatabase database) {
    return new Session(database, AppDatabase.TABLE_TRANSFERS);
  }
}
