package com.norbelia.total.activity;

import app.aichat.ModifyEmailActivityInjector;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGModifyEmailActivity: injects it once a context is available, through ModifyEmailActivityInjector; the
 * component also gives it its view models.
 */
public abstract class BaseComposeActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((ModifyEmailActivityInjector) generatedComponent()).injectAGModifyEmailActivity(UnsafeCasts.unsafeCast(this));
    }
}
