/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGMarketActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGMarketActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface MarketActivityInjector {
    void injectAGMarketActivity(AGMarketActivity activity);
}
