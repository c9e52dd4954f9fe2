package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGGoodsViewModel: its class name. */
public final class AGGoodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGGoodsViewModel";

  private AGGoodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
