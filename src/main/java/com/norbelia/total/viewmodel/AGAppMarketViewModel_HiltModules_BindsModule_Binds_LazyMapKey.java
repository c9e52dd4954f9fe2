package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGAppMarketViewModel: its class name. */
public final class AGAppMarketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGAppMarketViewModel";

  private AGAppMarketViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
