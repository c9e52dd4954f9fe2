package com.norbelia.total.activity.base;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGComposeMainActivity: injects it through the activity component.
 */
public abstract class Hilt_AGComposeMainActivity extends HiltBaseActivity {

  @Override
  protected void injectMembers() {
    ((ComposeMainActivityInjector) generatedComponent()).injectAGComposeMainActivity(UnsafeCasts.unsafeCast(this));
  }
}
