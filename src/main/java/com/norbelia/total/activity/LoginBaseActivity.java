package com.norbelia.total.activity;

import app.aichat.LoginActivityInjector;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGLoginActivity: injects it once a context is available, through LoginActivityInjector; the
 * component also gives it its view models.
 */
public abstract class LoginBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((LoginActivityInjector) generatedComponent()).injectAGLoginActivity(UnsafeCasts.unsafeCast(this));
    }
}
