package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGLoginEmailViewModel: its class name. */
public final class AGLoginEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGLoginEmailViewModel";

  private AGLoginEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
