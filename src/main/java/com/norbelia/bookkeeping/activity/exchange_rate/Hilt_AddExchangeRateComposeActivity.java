/*
 * Connects the activity to Hilt's activity component and injects AddExchangeRateComposeActivity's
 * members. The no-argument constructor adds a context listener that calls inject(), which takes
 * the component from a lazily created ActivityComponentManager, casts it to
 * AddExchangeRateComposeInjector and injects this instance at most once. The same manager provides
 * the SavedStateHandleHolder set up in onCreate and cleared in onDestroy.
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

import app.exchangerate.AddExchangeRateComposeInjector;

import com.norbelia.total.activity.base.AGBaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_AddExchangeRateComposeActivity extends AGBaseActivity implements GeneratedComponentManager {
  /**
   * volatile plus componentLock give the double-checked lazy creation in getComponentManager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelHelper;

  /**
   * Flips to true on the first inject() call and never back.
   */
  private boolean injected = false;

  Hilt_AddExchangeRateComposeActivity() {
    // Added in the constructor so the listener exists before the context is available.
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

  private void initViewModelHelper() {
    viewModelHelper = getComponentManager().getSavedStateHandleHolder();
    if (viewModelHelper.isInvalid()) {
      // Default creation extras are set only when the holder reports itself invalid.
      viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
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
      injected = true;
      ((AddExchangeRateComposeInjector) generatedComponent()).injectAddExchangeRateComposeActivity((AddExchangeRateComposeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to Hilt's activity factory, which wraps it.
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
    // Null when onCreate never reached initViewModelHelper.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
