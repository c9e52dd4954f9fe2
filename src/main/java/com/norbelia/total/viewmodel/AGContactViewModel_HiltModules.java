package com.norbelia.total.viewmodel;

/** The Hilt modules of AGContactViewModel: its key module says the graph builds it. */
public final class AGContactViewModel_HiltModules {
  private AGContactViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
