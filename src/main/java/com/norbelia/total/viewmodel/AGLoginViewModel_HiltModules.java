package com.norbelia.total.viewmodel;

/** The Hilt modules of AGLoginViewModel: its key module says the graph builds it. */
public final class AGLoginViewModel_HiltModules {
  private AGLoginViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
