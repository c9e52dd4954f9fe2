/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGLoginActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGLoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface LoginActivityInjector {
    void injectAGLoginActivity(AGLoginActivity activity);
}
