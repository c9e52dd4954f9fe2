package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGExchangeVipModel: its class name. */
public final class AGExchangeVipModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGExchangeVipModel";

  private AGExchangeVipModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
