package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGChangePasswordViewModel: its class name. */
public final class AGChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGChangePasswordViewModel";

  private AGChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
