package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGVIpViewModel: its class name. */
public final class AGVIpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGVIpViewModel";

  private AGVIpViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
