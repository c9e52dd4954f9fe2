/*
 * Joins the activity to Hilt's activity component and injects EditAccountActivity's members. A
 * listener added in the constructor calls inject() when the context becomes available; inject()
 * gets the component from the lazily built ActivityComponentManager, casts it to
 * EditAccountInjector and injects this instance. onCreate takes the manager's
 * SavedStateHandleHolder for view model state and onDestroy clears it.
 */
package com.norbelia.bookkeeping.activity.account.edit;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import accountinjection.EditAccountInjector;

import com.norbelia.total.activity.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_EditAccountActivity extends BaseBindingActivity implements GeneratedComponentManager {
  /**
   * Created on first use by getComponentManager; volatile so a thread that skips the lock sees the
   * assigned reference.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelHelper;

  /**
   * Once true it stays true, so inject() injects at most once per instance.
   */
  private boolean injected = false;

  /**
   * The listener is added here so it is in place before the context becomes available.
   */
  Hilt_EditAccountActivity(final Function1 contentFun) {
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
    // Only an invalid holder gets the default creation extras.
    if (viewModelHelper.isInvalid()) {
      viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so two racing threads do not each build a manager.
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
      ((EditAccountInjector) generatedComponent()).injectEditAccountActivity((EditAccountActivity) UnsafeCasts.unsafeCast(this));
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
    // Null if onCreate never reached initViewModelHelper.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
