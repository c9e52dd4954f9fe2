package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGReceiptViewModel: its class name. */
public final class AGReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGReceiptViewModel";

  private AGReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
