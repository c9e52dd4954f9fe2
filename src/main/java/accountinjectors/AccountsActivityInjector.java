/*
 * Installed in Hilt's activity component; its one method takes an AccountsActivity whose members
 * are to be injected.
 */
package accountinjectors;

import com.norbelia.bookkeeping.activity.account.AccountsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AccountsActivityInjector {
    void injectAccountsActivity(AccountsActivity activity);
}
