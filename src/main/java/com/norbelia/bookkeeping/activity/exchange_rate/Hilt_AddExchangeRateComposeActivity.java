package com.norbelia.bookkeeping.activity.exchange_rate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.exchangerate.AddExchangeRateComposeInjector;

import com.norbelia.total.activity.base.AGBaseActivity;

import pn.g_2;

public abstract class Hilt_AddExchangeRateComposeActivity extends AGBaseActivity implements sn.c_2 {
  private volatile pn.a_2 componentManager;

  /**
   * The lock is private and final, so only getComponentManager can synchronize on it.
   */
  private final Object componentLock = new Object();

  private g_2 viewModelHelper;

  private boolean injected = false;

  Hilt_AddExchangeRateComposeActivity() {
    registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void registerContextListener() {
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

  protected pn.a_2 createComponentManager() {
    return new pn.a_2(this);
  }

  protected void inject() {
    // Set before the injector runs, so repeated context callbacks inject this activity only once,
    // even if that call threw.
    if (!injected) {
      injected = true;
      ((AddExchangeRateComposeInjector) f()).inject((AddExchangeRateComposeActivity) sn.e_2.a(this));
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
    // Guards a destroy that happens before onCreate assigned the helper. The field has no other
    // writer.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }
}
