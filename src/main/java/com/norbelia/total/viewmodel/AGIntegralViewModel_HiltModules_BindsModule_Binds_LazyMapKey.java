package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGIntegralViewModel: its class name. */
public final class AGIntegralViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGIntegralViewModel";

  private AGIntegralViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
