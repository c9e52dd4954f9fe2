package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGContactViewModel: its class name. */
public final class AGContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGContactViewModel";

  private AGContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
