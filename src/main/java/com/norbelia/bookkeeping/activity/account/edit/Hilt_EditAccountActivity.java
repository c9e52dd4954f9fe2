package com.norbelia.bookkeeping.activity.account.edit;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import accountinjection.EditAccountInjector;

import com.norbelia.total.activity.base.BaseBindingActivity;

import pn.g_2;

import wp.l_2;

public abstract class Hilt_EditAccountActivity extends BaseBindingActivity implements sn.c_2 {
  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built instance when
   * another thread created it.
   */
  private volatile pn.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelHelper;

  private boolean injected = false;

  Hilt_EditAccountActivity(final l_2 contentFun) {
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

  protected pn.a_2 createComponentManager() {
    return new pn.a_2(this);
  }

  protected void inject() {
    // The flag is set before the injector call, so a repeated context callback injects only once,
    // even if the first call threw.
    if (!injected) {
      injected = true;
      ((EditAccountInjector) f()).inject((EditAccountActivity) sn.e_2.a(this));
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
    // viewModelHelper is assigned only in onCreate, so it is still null if the activity is
    // destroyed before onCreate got that far.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }
}
