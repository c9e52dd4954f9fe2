package com.norbelia.total.activity;

import app.aichat.DebugActivityInjector;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGDebugActivity: injects it once a context is available, through DebugActivityInjector; the
 * component also gives it its view models.
 */
public abstract class ComposeActivityBase extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((DebugActivityInjector) generatedComponent()).injectAGDebugActivity(UnsafeCasts.unsafeCast(this));
    }
}
