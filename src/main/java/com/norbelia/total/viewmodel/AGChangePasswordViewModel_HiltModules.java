package com.norbelia.total.viewmodel;

/** The Hilt modules of AGChangePasswordViewModel: its key module says the graph builds it. */
public final class AGChangePasswordViewModel_HiltModules {
  private AGChangePasswordViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
