package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGAiViewModel: its class name. */
public final class AGAiViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGAiViewModel";

  private AGAiViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {}
}
