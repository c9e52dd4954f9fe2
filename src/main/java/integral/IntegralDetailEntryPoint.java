/*
 * Lets the activity component inject the fields of an IntegralDetailActivity that is passed to it.
 */
package integral;

import com.norbelia.total.activity.integral.IntegralDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface IntegralDetailEntryPoint {
    void injectIntegralDetailActivity(IntegralDetailActivity activity);
}
