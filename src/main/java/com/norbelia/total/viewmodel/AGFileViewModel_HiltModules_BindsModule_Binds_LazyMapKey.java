package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGFileViewModel: its class name. */
public final class AGFileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGFileViewModel";

  private AGFileViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
