package com.norbelia.total.viewmodel;

/** The Hilt modules of AGIntegralViewModel: its key module says the graph builds it. */
public final class AGIntegralViewModel_HiltModules {
  private AGIntegralViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
