/*
 * Puts the activity under Hilt's activity component and injects AddRecordActivity's members. The
 * constructor passes the content function to BaseBindingActivity and registers a context listener
 * whose inject() call fetches the component from a lazily built ActivityComponentManager, casts it
 * to AddRecordInjector and injects this instance. onCreate afterwards sets up the manager's
 * SavedStateHandleHolder, and onDestroy clears it.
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

import com.norbelia.total.activity.base.BaseBindingActivity;

import recordinjection.AddRecordInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_AddRecordActivity extends BaseBindingActivity implements GeneratedComponentManager {
  /**
   * volatile so a reader outside the lock sees the manager once assigned.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelHelper;

  /**
   * Set on the first inject() call and never reset.
   */
  private boolean injected = false;

  Hilt_AddRecordActivity(final Function1 contentFun) {
    super(contentFun);
    // Registered here so injection can happen as soon as the context is available.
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
    viewModelHelper = getComponentManager().getSavedStateHandleHolder();
    if (viewModelHelper.isInvalid()) {
      // Only an invalid holder receives the default view model creation extras.
      viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Inner check: a thread that waited for the lock reuses the manager the first thread
          // created.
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
      ((AddRecordInjector) generatedComponent()).injectAddRecordActivity((AddRecordActivity) UnsafeCasts.unsafeCast(this));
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
    if (viewModelHelper != null) {
      // Skipped when onCreate did not assign the holder.
      viewModelHelper.clear();
    }
  }
}
