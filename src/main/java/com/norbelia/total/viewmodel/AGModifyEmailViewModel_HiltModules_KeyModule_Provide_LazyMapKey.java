package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGModifyEmailViewModel: its class name. */
public final class AGModifyEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGModifyEmailViewModel";

  private AGModifyEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
