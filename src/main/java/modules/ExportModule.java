/*
 * Builds an ExportService from the record and category controllers, and returns a new service on
 * every call without keeping any state here.
 */
package modules;

import controller.CategoryController;
import controller.RecordController;
import service.ExportService;

public final class ExportModule {
  private ExportModule() {}

  public static ExportService provideExport(NetworkModule module, RecordController recordController, CategoryController categoryController) {
    return new ExportService(recordController, categoryController);
  }
}
