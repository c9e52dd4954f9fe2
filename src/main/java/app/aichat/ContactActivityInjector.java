/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGContactActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGContactActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ContactActivityInjector {
    void injectAGContactActivity(AGContactActivity activity);
}
