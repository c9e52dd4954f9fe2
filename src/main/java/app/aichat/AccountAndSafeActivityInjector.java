/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGAccountAndSafeActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.AGAccountAndSafeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AccountAndSafeActivityInjector {
    void injectAGAccountAndSafeActivity(AGAccountAndSafeActivity activity);
}
