package com.norbelia.total.viewmodel;

/** The Hilt modules of AGUserViewModel: its key module says the graph builds it. */
public final class AGUserViewModel_HiltModules {
  private AGUserViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
