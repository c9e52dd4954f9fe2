package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGThirtyViewModel: its class name. */
public final class AGThirtyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGThirtyViewModel";

  private AGThirtyViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
