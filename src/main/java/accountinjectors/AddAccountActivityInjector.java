/*
 * Installed in Hilt's activity component; its one method takes an AddAccountActivity whose members
 * are to be injected.
 */
package accountinjectors;

import com.norbelia.bookkeeping.activity.account.AddAccountActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AddAccountActivityInjector {
    void injectAddAccountActivity(AddAccountActivity activity);
}
