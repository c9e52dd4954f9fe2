package com.norbelia.bookkeeping;

import appinjectors.MtAppInjector;
import coreapp.CoreApplication;
import pn.d_2;
import pn.e_2;

abstract class BaseApplication extends CoreApplication implements sn.c_2 {

  private boolean injected = false;

  private final d_2 component = new d_2(new e_2() {
    @Override
    public Object get() {
      return DaggerBaseApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new qn.a_2(BaseApplication.this))
          .build();
    }
  });

  public final d_2 getComponent() {
    return component;
  }

  /**
   * The flag keeps injection to one run even if onCreate is entered again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MtAppInjector) f()).injectMtApp((MtApp) sn.e_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponent().f();
  }

  @Override
  public void onCreate() {
    // Injection runs before the base onCreate, so injected fields are set before CoreApplication
    // and MtApp continue.
    inject();
    super.onCreate();
  }
}
