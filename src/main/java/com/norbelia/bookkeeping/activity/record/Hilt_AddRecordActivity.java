package com.norbelia.bookkeeping.activity.record;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.BaseBindingActivity;

import recordinjection.AddRecordInjector;

import pn.g_2;

import wp.l_2;

public abstract class Hilt_AddRecordActivity extends BaseBindingActivity implements sn.c_2 {
  /**
   * Volatile so the double-checked read in getComponentManager sees a completely built instance
   * from another thread.
   */
  private volatile pn.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelHelper;

  private boolean injected = false;

  Hilt_AddRecordActivity(final l_2 contentFun) {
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
    // Set first, so repeat context callbacks do nothing and an exception from the injector is not
    // retried.
    if (!injected) {
      injected = true;
      ((AddRecordInjector) f()).inject((AddRecordActivity) sn.e_2.a(this));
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
    // Null when the activity is destroyed before onCreate assigned it. That is the only
    // assignment.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }
}
