package com.norbelia.total.activity;

import app.aichat.FeedbackListActivityInjector;
import com.norbelia.total.activity.base.HiltBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGFeedbackListActivity: injects it once a context is available, through FeedbackListActivityInjector; the
 * component also gives it its view models.
 */
public abstract class FeedbackHiltBaseActivity extends HiltBaseActivity {

    @Override
    protected void injectMembers() {
        ((FeedbackListActivityInjector) generatedComponent()).injectAGFeedbackListActivity(UnsafeCasts.unsafeCast(this));
    }
}
