package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGUserViewModel: its class name. */
public final class AGUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGUserViewModel";

  private AGUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
