/*
 * Declares a method through which Hilt's activity component injects the dependencies of a
 * YouthModActivity.
 */
package app.aichat;

import com.norbelia.total.activity.YouthModActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface YouthModActivityInjector {
    void injectYouthModActivity(YouthModActivity activity);
}
