/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGFeedBackActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGFeedBackActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface FeedBackActivityInjector {
    void injectAGFeedBackActivity(AGFeedBackActivity activity);
}
