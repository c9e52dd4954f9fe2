package com.norbelia.total.viewmodel;

/** The Hilt modules of AGThirtyViewModel: its key module says the graph builds it. */
public final class AGThirtyViewModel_HiltModules {
  private AGThirtyViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
