package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGNetGiftViewModel: its class name. */
public final class AGNetGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGNetGiftViewModel";

  private AGNetGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
