/*
 * Two static setters store the import and export services in the activity's fields. Each is a
 * plain assignment, so they can run in either order, and a later call overwrites the earlier
 * value.
 */
package external;

import com.norbelia.bookkeeping.activity.external.ImportExportActivity;
import service.ExportService;
import service.ImportService;

/** Sets the injected fields of ImportExportActivity; the fields must be non-private. */
public final class ImportExportActivityInjector {
    public static void injectImportService(ImportExportActivity instance, ImportService importService) {
        instance.importService = importService;
    }

    public static void injectExportService(ImportExportActivity instance, ExportService exportService) {
        instance.exportService = exportService;
    }
}
