/*
 * Declares a method through which Hilt's activity component injects the dependencies of an
 * AGCurrencyActivity.
 */
package app.aichat;

import com.norbelia.total.activity.AGCurrencyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface CurrencyActivityInjector {
    void injectAGCurrencyActivity(AGCurrencyActivity activity);
}
