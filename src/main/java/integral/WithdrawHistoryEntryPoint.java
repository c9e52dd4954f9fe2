/*
 * Lets the activity component inject the fields of a WithdrawHistoryActivity that is passed to it.
 */
package integral;

import com.norbelia.total.activity.integral.WithdrawHistoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface WithdrawHistoryEntryPoint {
    void injectWithdrawHistoryActivity(WithdrawHistoryActivity activity);
}
