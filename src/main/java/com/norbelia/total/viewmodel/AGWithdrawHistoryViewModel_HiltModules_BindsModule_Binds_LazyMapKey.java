package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGWithdrawHistoryViewModel: its class name. */
public final class AGWithdrawHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel";

  private AGWithdrawHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
