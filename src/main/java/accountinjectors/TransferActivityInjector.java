/*
 * Installed in Hilt's activity component; its one method takes a TransferActivity whose members
 * are to be injected.
 */
package accountinjectors;

import com.norbelia.bookkeeping.activity.account.TransferActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface TransferActivityInjector {
    void injectTransferActivity(TransferActivity activity);
}
