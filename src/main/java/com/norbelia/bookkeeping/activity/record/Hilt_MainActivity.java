package com.norbelia.bookkeeping.activity.record;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.norbelia.total.activity.base.ActionMainBarActivity;

import recordinjection.MainInjector;

public abstract class Hilt_MainActivity extends ActionMainBarActivity {
  /**
   * A separate flag from the superclass's own state. This override replaces the superclass's
   * inject().
   */
  private boolean injected2 = false;

  Hilt_MainActivity() {
    registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Raised before the injector call, so repeated context callbacks inject only once, even after
    // a failure.
    if (!injected2) {
      injected2 = true;
      ((MainInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
