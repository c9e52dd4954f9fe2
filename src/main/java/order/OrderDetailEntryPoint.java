/*
 * Declares a method, installed in Hilt's activity component, that injects the given
 * OrderDetailActivity's members.
 */
package order;

import com.norbelia.total.activity.order.OrderDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface OrderDetailEntryPoint {
    void injectOrderDetailActivity(OrderDetailActivity activity);
}
