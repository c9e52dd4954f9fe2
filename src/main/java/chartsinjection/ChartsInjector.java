/*
 * Entry point installed in the activity component, whose one method fills a ChartsActivity's
 * injected fields.
 */
package chartsinjection;

import com.norbelia.bookkeeping.activity.charts.ChartsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ChartsInjector {
    void injectChartsActivity(ChartsActivity activity);
}
