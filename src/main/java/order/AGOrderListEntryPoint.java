/*
 * Declares a method, installed in Hilt's activity component, that injects the given
 * AGOrderListActivity's members.
 */
package order;

import com.norbelia.total.activity.order.AGOrderListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface AGOrderListEntryPoint {
    void injectAGOrderListActivity(AGOrderListActivity activity);
}
