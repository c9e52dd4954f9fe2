/*
 * Despite the settings name, this returns a new CategoryController built from the Session and
 * preference controller, one per call.
 */
package modules;

import controller.CategoryController;
import preference.PreferenceController;
import storage.Session;

public final class SettingsRepositoryModule {
  private SettingsRepositoryModule() {}

  public static CategoryController provideSettingsRepository(NetworkModule module, Session session, PreferenceController preferenceController) {
    return new CategoryController(session, preferenceController);
  }
}
