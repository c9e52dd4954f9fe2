/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGAboutActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGAboutActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AboutActivityInjector {
    void injectAGAboutActivity(AGAboutActivity activity);
}
