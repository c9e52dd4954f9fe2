/*
 * Links the activity to Hilt's activity component and injects AddRecordComposeActivity's members.
 * The no-argument constructor adds a context listener that calls inject(); inject() takes the
 * component from a lazily created ActivityComponentManager, casts it to AddRecordComposeInjector
 * and injects this instance once. The shared manager also supplies the SavedStateHandleHolder
 * prepared in onCreate and cleared in onDestroy.
 */
package com.norbelia.bookkeeping.activity.record;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

import recordinjection.AddRecordComposeInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_AddRecordComposeActivity extends AGBaseActivity implements GeneratedComponentManager {
  /**
   * Lazily created under componentLock; volatile for the unlocked first check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelHelper;

  /**
   * Keeps inject() to one injection per instance.
   */
  private boolean injected = false;

  Hilt_AddRecordComposeActivity() {
    // The listener must be in place before the context is available, so it is added at
    // construction.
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
    // Shares the manager used for injection, building it here if it does not exist yet.
    viewModelHelper = getComponentManager().getSavedStateHandleHolder();
    if (viewModelHelper.isInvalid()) {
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
      // Set before injecting, so a repeated call returns without injecting twice.
      injected = true;
      ((AddRecordComposeInjector) generatedComponent()).injectAddRecordComposeActivity((AddRecordComposeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity factory.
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
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
