/*
 * Declares a method, installed in Hilt's activity component, that injects the given
 * AddRecordActivity's members.
 */
package recordinjection;

import com.norbelia.bookkeeping.activity.record.AddRecordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AddRecordInjector {
    void injectAddRecordActivity(AddRecordActivity activity);
}
