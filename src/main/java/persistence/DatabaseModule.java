/*
 * Creates a new AppDatabase from the given Context on each call; nothing here keeps or reuses it.
 */
package persistence;

import android.content.Context;

import database.AppDatabase;

public final class DatabaseModule {
  private DatabaseModule() {}

  public static AppDatabase provideDatabase(ViewModelModule module, Context context) {
    return new AppDatabase(context);
  }
}
