package com.norbelia.total.viewmodel;

/** The Hilt modules of AGSetPasswordViewModel: its key module says the graph builds it. */
public final class AGSetPasswordViewModel_HiltModules {
  private AGSetPasswordViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
