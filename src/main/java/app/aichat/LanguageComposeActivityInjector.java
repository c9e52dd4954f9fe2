/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGLanguageComposeActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.AGLanguageComposeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface LanguageComposeActivityInjector {
    void injectAGLanguageComposeActivity(AGLanguageComposeActivity activity);
}
