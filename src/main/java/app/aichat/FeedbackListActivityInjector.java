/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGFeedbackListActivity instance.
 */
package app.aichat;

import com.norbelia.total.activity.AGFeedbackListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface FeedbackListActivityInjector {
    void injectAGFeedbackListActivity(AGFeedbackListActivity activity);
}
