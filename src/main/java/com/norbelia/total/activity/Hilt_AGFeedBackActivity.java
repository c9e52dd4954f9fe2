package com.norbelia.total.activity;

import app.aichat.FeedBackActivityInjector;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGFeedBackActivity: injects it once a context is available, through FeedBackActivityInjector; the
 * component also gives it its view models.
 */
public abstract class Hilt_AGFeedBackActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((FeedBackActivityInjector) generatedComponent()).injectAGFeedBackActivity(UnsafeCasts.unsafeCast(this));
    }
}
