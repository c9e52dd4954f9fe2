package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGCurrencyViewModel: its class name. */
public final class AGCurrencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGCurrencyViewModel";

  private AGCurrencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
