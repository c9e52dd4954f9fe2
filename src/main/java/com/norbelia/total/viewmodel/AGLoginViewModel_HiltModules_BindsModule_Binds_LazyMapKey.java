package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGLoginViewModel: its class name. */
public final class AGLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGLoginViewModel";

  private AGLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
