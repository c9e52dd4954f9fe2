package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGExpressViewModel: its class name. */
public final class AGExpressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGExpressViewModel";

  private AGExpressViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
