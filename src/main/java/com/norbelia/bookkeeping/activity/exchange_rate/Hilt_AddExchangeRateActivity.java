package com.norbelia.bookkeeping.activity.exchange_rate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.exchangerate.AddExchangeRateInjector;

import com.norbelia.total.activity.base.BaseBindingActivity;

import pn.g_2;

import wp.l_2;

public abstract class Hilt_AddExchangeRateActivity extends BaseBindingActivity implements sn.c_2 {
  /**
   * Volatile so the unlocked null check in getComponentManager never sees a partly constructed
   * instance written by another thread.
   */
  private volatile pn.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelHelper;

  private boolean injected = false;

  Hilt_AddExchangeRateActivity(final l_2 contentFun) {
    super(contentFun);
    registerInjectListener();
  }

  // Injection runs once the activity's context becomes available.
  private void registerInjectListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void initViewModelHelper() {
    viewModelHelper = getComponentManager().b();
    if (viewModelHelper.b()) {
      viewModelHelper.c(getDefaultViewModelCreationExtras());
    }
  }

  public final pn.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. getComponentManager calls it at most once per activity, while holding
   * componentLock.
   */
  protected pn.a_2 createComponentManager() {
    return new pn.a_2(this);
  }

  protected void inject() {
    // Guarded once per instance. The flag flips first, so a throwing injection is not retried.
    if (!injected) {
      injected = true;
      ((AddExchangeRateInjector) f()).inject((AddExchangeRateActivity) sn.e_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return on.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
      viewModelHelper.a();
    }
  }
}
