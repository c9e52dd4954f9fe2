package com.norbelia.total.viewmodel;

/** The key under which the view-model maps hold ForgotPasswordViewModel: its class name. */
public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norbelia.total.viewmodel.ForgotPasswordViewModel";

  private ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
