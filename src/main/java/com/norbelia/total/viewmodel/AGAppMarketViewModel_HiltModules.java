package com.norbelia.total.viewmodel;

/** The Hilt modules of AGAppMarketViewModel: its key module says the graph builds it. */
public final class AGAppMarketViewModel_HiltModules {
  private AGAppMarketViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
