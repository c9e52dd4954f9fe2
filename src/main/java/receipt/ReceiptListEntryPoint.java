/*
 * Declares a method, installed in Hilt's activity component, that injects the given
 * ReceiptListActivity's members.
 */
package receipt;

import com.norbelia.total.activity.receipt.ReceiptListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface ReceiptListEntryPoint {
    void injectReceiptListActivity(ReceiptListActivity activity);
}
