/*
 * Attaches the activity to Hilt's activity component and injects ImportExportActivity's members. A
 * context listener, added in the constructor after the content function goes to
 * BaseBindingActivity, calls inject(); that gets the component through a lazily created
 * ActivityComponentManager, casts it to ImportExportInjector and injects this instance. The
 * manager also provides the SavedStateHandleHolder set up in onCreate and cleared in onDestroy.
 */
package com.norbelia.bookkeeping.activity.external;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.BaseBindingActivity;

import externalinjection.ImportExportInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ImportExportActivity extends BaseBindingActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Null until onCreate assigns it.
   */
  private SavedStateHandleHolder viewModelHelper;

  /**
   * Prevents a second injection if the context callback runs again.
   */
  private boolean injected = false;

  Hilt_ImportExportActivity(final Function1 contentFun) {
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
    viewModelHelper = getComponentManager().getSavedStateHandleHolder();
    // If the holder is invalid it is given the default creation extras; otherwise it is left
    // unchanged.
    if (viewModelHelper.isInvalid()) {
      viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second null check under componentLock, so racing threads end up with one shared manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this; the default builds a manager bound to this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ImportExportInjector) generatedComponent()).injectImportExportActivity((ImportExportActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory given here.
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
