package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGSetPasswordViewModel: its class name. */
public final class AGSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGSetPasswordViewModel";

  private AGSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
