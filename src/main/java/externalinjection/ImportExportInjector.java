/*
 * Gives the activity component a method through which an ImportExportActivity passes itself in to
 * have its fields injected.
 */
package externalinjection;

import com.norbelia.bookkeeping.activity.external.ImportExportActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ImportExportInjector {
    void injectImportExportActivity(ImportExportActivity activity);
}
