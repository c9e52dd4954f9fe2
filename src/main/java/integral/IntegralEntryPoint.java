/*
 * Lets the activity component inject the fields of an IntegralActivity that passes itself in.
 */
package integral;

import com.norbelia.total.activity.integral.IntegralActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface IntegralEntryPoint {
    void injectIntegralActivity(IntegralActivity activity);
}
