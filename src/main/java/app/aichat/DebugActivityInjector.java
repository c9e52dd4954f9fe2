/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGDebugActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGDebugActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface DebugActivityInjector {
    void injectAGDebugActivity(AGDebugActivity activity);
}
