package persistence;

import database.AppDatabase;
import storage.Session;

/** The session over the exchange rates table. */
public final class NetworkSessionModule {
  private NetworkSessionModule() {}

  public static Session provideNetworkSession(ViewModelModule module, AppDatabase database) {
    return new Session(database, AppDatabase.TABLE_RATES);
  }
}
