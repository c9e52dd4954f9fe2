/*
 * Creates a PeriodController over the preference controller, where the chosen period is stored,
 * and a new one per call.
 */
package modules;

import preference.PeriodController;
import preference.PreferenceController;

public final class PeriodControllerModule {
  private PeriodControllerModule() {}

  public static PeriodController providePeriodController(NetworkModule module, PreferenceController preferenceController) {
    return new PeriodController(preferenceController);
  }
}
