package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold AccountAndSafeViewModel: its class name. */
public final class AccountAndSafeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.AccountAndSafeViewModel";

  private AccountAndSafeViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
