/*
 * Wraps the given RecordController in a new ImportService, a fresh one on each call.
 */
package modules;

import controller.RecordController;
import service.ImportService;

public final class ImportModule {
  private ImportModule() {}

  public static ImportService provideImport(NetworkModule module, RecordController recordController) {
    return new ImportService(recordController);
  }
}
