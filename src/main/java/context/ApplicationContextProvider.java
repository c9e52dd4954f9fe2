/*
 * Static provider that returns the AppModule's context, the same value AppContextProvider returns.
 */
package context;

import android.content.Context;

public final class ApplicationContextProvider {
  private ApplicationContextProvider() {}

  public static Context provideApplicationContext(AppModule module) {
    return module.getApplicationContext();
  }
}
