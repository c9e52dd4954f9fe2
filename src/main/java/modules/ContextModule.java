/*
 * Returns the Context it is given, unchanged, so that Context can be supplied as a dependency.
 */
package modules;

import android.content.Context;

public final class ContextModule {
  private ContextModule() {}

  public static Context provideContext(Context context) {
    return context;
  }
}
