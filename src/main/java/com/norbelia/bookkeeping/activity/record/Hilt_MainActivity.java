package com.norbelia.bookkeeping.activity.record;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.norbelia.total.activity.base.ActionMainBarActivity;

import recordinjection.MainInjector;

public abstract class Hilt_MainActivity extends ActionMainBarActivity {
  /**
   * A separate flag from the superclass's own state; the superclass's listener and this one both
   * call injectMembers(), so the flag keeps it to one injection.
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
        injectMembers();
      }
    });
  }

  @Override
  protected void injectMembers() {
    // Raised before the injector call, so repeated context callbacks inject only once, even after
    // a failure.
    if (!injected2) {
      injected2 = true;
      ((MainInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
