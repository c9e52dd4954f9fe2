package com.norbelia.bookkeeping.activity.record;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

import recordinjection.AddRecordComposeInjector;

import pn.g_2;

public abstract class Hilt_AddRecordComposeActivity extends AGBaseActivity implements sn.c_2 {
  private volatile pn.a_2 componentManager;

  /**
   * A dedicated private lock, so no outside code can contend for it or block creation.
   */
  private final Object componentLock = new Object();

  private g_2 viewModelHelper;

  private boolean injected = false;

  Hilt_AddRecordComposeActivity() {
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
    // Set before injecting, so only the first context-available callback takes effect, even if
    // that one threw.
    if (!injected) {
      injected = true;
      ((AddRecordComposeInjector) f()).inject((AddRecordComposeActivity) sn.e_2.a(this));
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
    // The helper is assigned only in onCreate, so a destroy before that point finds it null.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }
}
