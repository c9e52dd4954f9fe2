package com.norbelia.total.activity.receipt;

import receipt.ReceiptListEntryPoint;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ReceiptListActivity: injects it once a context is available, through ReceiptListEntryPoint; the
 * component also gives it its view models.
 */
public abstract class ReceiptListBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((ReceiptListEntryPoint) generatedComponent()).injectReceiptListActivity(UnsafeCasts.unsafeCast(this));
    }
}
