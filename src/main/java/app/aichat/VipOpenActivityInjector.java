/*
 * Declares a method through which Hilt's activity component injects the dependencies of a
 * VipOpenActivity.
 */
package app.aichat;

import com.norbelia.total.activity.VipOpenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface VipOpenActivityInjector {
    void injectVipOpenActivity(VipOpenActivity activity);
}
