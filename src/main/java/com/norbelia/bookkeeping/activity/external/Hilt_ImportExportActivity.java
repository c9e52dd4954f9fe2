package com.norbelia.bookkeeping.activity.external;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.BaseBindingActivity;

import externalinjection.ImportExportInjector;

import pn.g_2;

import wp.l_2;

public abstract class Hilt_ImportExportActivity extends BaseBindingActivity implements sn.c_2 {
  /**
   * Volatile for the double-checked read in getComponentManager, so the instance is published
   * safely across threads.
   */
  private volatile pn.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelHelper;

  private boolean injected = false;

  Hilt_ImportExportActivity(final l_2 contentFun) {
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
    // Flips before the injector call. Repeated context-available events then inject once, and a
    // thrown failure is not retried.
    if (!injected) {
      injected = true;
      ((ImportExportInjector) f()).inject((ImportExportActivity) sn.e_2.a(this));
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
    // Stays null if onCreate did not reach initViewModelHelper, because that method is the field's
    // only writer.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }
}
