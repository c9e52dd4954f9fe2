/*
 * Lets the activity component inject the fields of an ExchangeVipActivity that passes itself in.
 */
package integral;

import com.norbelia.total.activity.integral.ExchangeVipActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ExchangeVipEntryPoint {
    void injectExchangeVipActivity(ExchangeVipActivity activity);
}
