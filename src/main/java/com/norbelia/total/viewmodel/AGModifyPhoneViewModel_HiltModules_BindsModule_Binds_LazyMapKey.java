package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGModifyPhoneViewModel: its class name. */
public final class AGModifyPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGModifyPhoneViewModel";

  private AGModifyPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
