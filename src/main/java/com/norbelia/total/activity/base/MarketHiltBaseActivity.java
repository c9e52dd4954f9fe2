package com.norbelia.total.activity.base;

import app.aichat.MarketActivityInjector;
import com.norbelia.total.activity.AGMarketActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AGMarketActivity (through BaseEdgeToEdgeActivity): injects it through the activity
 * component, which also gives it its view models.
 */
public abstract class MarketHiltBaseActivity extends HiltBaseActivity {

  @Override
  protected void injectMembers() {
    ((MarketActivityInjector) generatedComponent()).injectAGMarketActivity(UnsafeCasts.<AGMarketActivity>unsafeCast(this));
  }
}
