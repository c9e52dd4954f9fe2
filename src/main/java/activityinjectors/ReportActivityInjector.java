/*
 * Installed in Hilt's activity component; its one method takes a ReportActivity whose members are
 * to be injected.
 */
package activityinjectors;

import com.norbelia.bookkeeping.activity.ReportActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ReportActivityInjector {
    void injectReportActivity(ReportActivity activity);
}
