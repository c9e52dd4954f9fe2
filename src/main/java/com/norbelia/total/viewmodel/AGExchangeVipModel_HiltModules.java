package com.norbelia.total.viewmodel;

/** The Hilt modules of AGExchangeVipModel: its key module says the graph builds it. */
public final class AGExchangeVipModel_HiltModules {
  private AGExchangeVipModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
