package context;

import android.content.Context;

/** The one module with state: the application context the graph starts from. */
public final class AppModule {
  private final Context applicationContext;

  public AppModule(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  Context getApplicationContext() {
    return applicationContext;
  }
}
