/*
 * Application base that builds the app-wide component lazily through Hilt's
 * ApplicationComponentManager and injects the MtApp instance once, at the start of onCreate.
 */
package com.norbelia.bookkeeping;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import context.AppModule;
import appinjectors.MtAppInjector;
import coreapp.CoreApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

abstract class BaseApplication extends CoreApplication implements GeneratedComponentManager {

  private boolean injected = false;

  /**
   * The supplier runs when the component is first requested, building it with an AppModule bound
   * to this application.
   */
  private final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponents.builder()
          .setAppModule(new AppModule(BaseApplication.this))
          .build();
    }
  });

  public final ApplicationComponentManager getComponent() {
    return component;
  }

  protected void inject() {
    // The flag makes repeated inject calls do nothing after the first.
    if (!injected) {
      injected = true;
      ((MtAppInjector) generatedComponent()).injectApplication((MtApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means injected fields are already set while
    // CoreApplication's onCreate runs.
    inject();
    super.onCreate();
  }
}
