/*
 * Installed in Hilt's activity component; its one method takes an EditAccountActivity whose
 * members are to be injected.
 */
package accountinjection;

import com.norbelia.bookkeeping.activity.account.edit.EditAccountActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface EditAccountInjector {
    void injectEditAccountActivity(EditAccountActivity activity);
}
