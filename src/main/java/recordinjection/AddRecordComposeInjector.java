/*
 * Declares a method, installed in Hilt's activity component, that injects the members of the given
 * AddRecordComposeActivity instance.
 */
package recordinjection;

import com.norbelia.bookkeeping.activity.record.AddRecordComposeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AddRecordComposeInjector {
    void injectAddRecordComposeActivity(AddRecordComposeActivity activity);
}
