package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGVipTipsPopupWindowViewModel: its class name. */
public final class AGVipTipsPopupWindowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel";

  private AGVipTipsPopupWindowViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
