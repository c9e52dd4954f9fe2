/*
 * Binds the activity to Hilt's activity component and injects ExchangeRatesActivity's members. The
 * constructor hands the content function to BaseBindingActivity and adds a context listener; its
 * callback, inject(), reads the component from a lazily built ActivityComponentManager, casts it
 * to ExchangeRatesInjector and injects this instance. onCreate then prepares the manager's
 * SavedStateHandleHolder, and onDestroy clears it.
 */
package com.norbelia.bookkeeping.activity.exchange_rate;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.exchangerate.ExchangeRatesInjector;

import com.norbelia.total.activity.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ExchangeRatesActivity extends BaseBindingActivity implements GeneratedComponentManager {
  /**
   * Built once on demand; volatile lets the unlocked first check see a finished assignment.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelHelper;

  /**
   * Makes inject() a no-op after its first run.
   */
  private boolean injected = false;

  Hilt_ExchangeRatesActivity(final Function1 contentFun) {
    super(contentFun);
    registerInjectListener();
  }

  // Injection runs once the activity's context becomes available.
  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initViewModelHelper() {
    // Uses the same manager as injection, creating it if nothing has yet.
    viewModelHelper = getComponentManager().getSavedStateHandleHolder();
    if (viewModelHelper.isInvalid()) {
      viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The inner check stops a second manager from being built by a thread that was waiting
          // on componentLock.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first, so any call that re-enters inject() during injection returns at once.
      injected = true;
      ((ExchangeRatesInjector) generatedComponent()).injectExchangeRatesActivity((ExchangeRatesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelHelper();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Covers the case where onCreate never assigned the holder.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
