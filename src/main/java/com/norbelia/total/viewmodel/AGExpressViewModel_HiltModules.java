package com.norbelia.total.viewmodel;

/** The Hilt modules of AGExpressViewModel: its key module says the graph builds it. */
public final class AGExpressViewModel_HiltModules {
  private AGExpressViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
