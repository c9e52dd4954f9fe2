package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGViewModel: its class name. */
public final class AGViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGViewModel";

  private AGViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
