package com.norbelia.total.activity.receipt;

import receipt.AddConsigneeEntryPoint;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AddConsigneeActivity: injects it once a context is available, through AddConsigneeEntryPoint; the
 * component also gives it its view models.
 */
public abstract class AddConsigneeBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((AddConsigneeEntryPoint) generatedComponent()).injectAddConsigneeActivity(UnsafeCasts.unsafeCast(this));
    }
}
