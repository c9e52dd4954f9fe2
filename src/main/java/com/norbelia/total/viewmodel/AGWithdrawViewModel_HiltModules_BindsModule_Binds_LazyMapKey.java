package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGWithdrawViewModel: its class name. */
public final class AGWithdrawViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGWithdrawViewModel";

  private AGWithdrawViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
