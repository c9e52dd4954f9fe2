/*
 * Creates a PreferenceController, which opens its shared preferences through the application
 * context and so does not keep the given Context.
 */
package modules;

import android.content.Context;

import preference.PreferenceController;

public final class PreferenceControllerModule {
  private PreferenceControllerModule() {}

  public static PreferenceController providePreferenceController(NetworkModule module, Context context) {
    return new PreferenceController(context);
  }
}
