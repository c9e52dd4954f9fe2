/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGAboutComposeActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.AGAboutComposeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AboutComposeActivityInjector {
    void injectAGAboutComposeActivity(AGAboutComposeActivity activity);
}
