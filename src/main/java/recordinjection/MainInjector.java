/*
 * Declares a method, installed in Hilt's activity component, that injects the given MainActivity's
 * members.
 */
package recordinjection;

import com.norbelia.bookkeeping.activity.record.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface MainInjector {
    void injectMainActivity(MainActivity activity);
}
