/*
 * Installed in Hilt's activity component; its one method takes a SettingsActivity whose members
 * are to be injected.
 */
package activityinjectors;

import com.norbelia.bookkeeping.activity.SettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
