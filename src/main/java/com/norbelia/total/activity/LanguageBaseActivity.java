package com.norbelia.total.activity;

import app.aichat.LanguageComposeActivityInjector;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGLanguageComposeActivity: injects it once a context is available, through LanguageComposeActivityInjector; the
 * component also gives it its view models.
 */
public abstract class LanguageBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((LanguageComposeActivityInjector) generatedComponent()).injectAGLanguageComposeActivity(UnsafeCasts.unsafeCast(this));
    }
}
