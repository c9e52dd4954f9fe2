/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGThemeComposeActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.AGThemeComposeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ThemeComposeActivityInjector {
    void injectAGThemeComposeActivity(AGThemeComposeActivity activity);
}
