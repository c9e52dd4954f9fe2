package com.norbelia.total.activity;

import app.aichat.CurrencyActivityInjector;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGCurrencyActivity: injects it once a context is available, through CurrencyActivityInjector; the
 * component also gives it its view models.
 */
public abstract class CurrencyHiltBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((CurrencyActivityInjector) generatedComponent()).injectAGCurrencyActivity(UnsafeCasts.unsafeCast(this));
    }
}
