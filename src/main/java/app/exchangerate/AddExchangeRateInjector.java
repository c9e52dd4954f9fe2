/*
 * Installed in Hilt's activity component; its one method takes an AddExchangeRateActivity whose
 * members are to be injected.
 */
package app.exchangerate;

import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AddExchangeRateInjector {
    void injectAddExchangeRateActivity(AddExchangeRateActivity activity);
}
