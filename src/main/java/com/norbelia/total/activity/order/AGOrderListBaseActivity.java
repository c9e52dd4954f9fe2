package com.norbelia.total.activity.order;

import order.AGOrderListEntryPoint;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGOrderListActivity: injects it once a context is available, through AGOrderListEntryPoint; the
 * component also gives it its view models.
 */
public abstract class AGOrderListBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((AGOrderListEntryPoint) generatedComponent()).injectAGOrderListActivity(UnsafeCasts.unsafeCast(this));
    }
}
