package com.norbelia.total.viewmodel;

/** The Hilt modules of AGViewModel: its key module says the graph builds it. */
public final class AGViewModel_HiltModules {
  private AGViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
