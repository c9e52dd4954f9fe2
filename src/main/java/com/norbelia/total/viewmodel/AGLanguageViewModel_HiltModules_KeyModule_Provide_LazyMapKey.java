package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AGLanguageViewModel: its class name. */
public final class AGLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AGLanguageViewModel";

  private AGLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
