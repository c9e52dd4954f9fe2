package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGFeedBackViewModel: its class name. */
public final class AGFeedBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGFeedBackViewModel";

  private AGFeedBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
