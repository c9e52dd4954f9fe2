/*
 * Static provider that returns the context held by the given AppModule.
 */
package context;

import android.content.Context;

public final class AppContextProvider {
  private AppContextProvider() {}

  public static Context provideAppContext(AppModule module) {
    return module.getApplicationContext();
  }
}
