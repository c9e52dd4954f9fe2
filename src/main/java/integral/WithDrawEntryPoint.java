/*
 * Lets the activity component inject the fields of a WithDrawActivity that passes itself in.
 */
package integral;

import com.norbelia.total.activity.integral.WithDrawActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface WithDrawEntryPoint {
    void injectWithDrawActivity(WithDrawActivity activity);
}
