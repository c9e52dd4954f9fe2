package com.norbelia.bookkeeping.activity.charts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import chartsinjection.ChartsInjector;

import com.norbelia.total.activity.base.BaseBindingActivity;

import pn.g_2;

import wp.l_2;

public abstract class Hilt_ChartsActivity extends BaseBindingActivity implements sn.c_2 {
  private volatile pn.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelHelper;

  private boolean injected = false;

  Hilt_ChartsActivity(final l_2 contentFun) {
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
      // Second null check under the lock, so two threads that both saw null create only one
      // instance.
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
    // Set before injecting, so later context-available callbacks, or a second inject() call, do
    // nothing, even after a failed first attempt.
    if (!injected) {
      injected = true;
      ((ChartsInjector) f()).inject((ChartsActivity) sn.e_2.a(this));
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
    // Null when onCreate never reached initViewModelHelper, because this is the only place the
    // field is assigned.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }
}
