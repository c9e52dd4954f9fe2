/*
 * Declares a method, installed in Hilt's activity component, that injects the given
 * AddConsigneeActivity's members.
 */
package receipt;

import com.norbelia.total.activity.receipt.AddConsigneeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AddConsigneeEntryPoint {
    void injectAddConsigneeActivity(AddConsigneeActivity activity);
}
