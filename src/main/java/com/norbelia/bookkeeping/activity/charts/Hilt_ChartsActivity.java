/*
 * Wires the activity into Hilt's activity component so ChartsActivity's members get injected. The
 * constructor registers a context listener whose callback, inject(), fetches the component through
 * a lazily created ActivityComponentManager, casts it to ChartsInjector and injects this instance.
 * The same manager supplies the SavedStateHandleHolder prepared in onCreate and cleared in
 * onDestroy, and the view model factory is wrapped by Hilt's activity factory.
 */
package com.norbelia.bookkeeping.activity.charts;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import chartsinjection.ChartsInjector;

import com.norbelia.total.activity.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ChartsActivity extends BaseBindingActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Assigned in onCreate and cleared in onDestroy; it stays null before onCreate.
   */
  private SavedStateHandleHolder viewModelHelper;

  private boolean injected = false;

  Hilt_ChartsActivity(final Function1 contentFun) {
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
    // Reuses the component manager that injection used, creating it if needed.
    viewModelHelper = getComponentManager().getSavedStateHandleHolder();
    if (viewModelHelper.isInvalid()) {
      viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The repeat check under componentLock means a thread that waited on the lock reuses the
        // manager another thread just built.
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
      // Set before the injector call, so a repeated call during injection returns without
      // injecting again.
      injected = true;
      ((ChartsInjector) generatedComponent()).injectChartsActivity((ChartsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory passed in here.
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
