package com.norbelia.total.activity.order;

import order.OrderDetailEntryPoint;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OrderDetailActivity: injects it once a context is available, through OrderDetailEntryPoint; the
 * component also gives it its view models.
 */
public abstract class OrderDetailBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((OrderDetailEntryPoint) generatedComponent()).injectOrderDetailActivity(UnsafeCasts.unsafeCast(this));
    }
}
