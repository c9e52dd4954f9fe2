/*
 * Installed in Hilt's activity component; its one method takes an ExchangeRatesActivity whose
 * members are to be injected.
 */
package app.exchangerate;

import com.norbelia.bookkeeping.activity.exchange_rate.ExchangeRatesActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ExchangeRatesInjector {
    void injectExchangeRatesActivity(ExchangeRatesActivity activity);
}
