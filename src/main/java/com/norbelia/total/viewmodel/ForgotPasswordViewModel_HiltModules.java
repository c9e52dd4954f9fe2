package com.norbelia.total.viewmodel;

/** The Hilt modules of ForgotPasswordViewModel: its key module says the graph builds it. */
public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
