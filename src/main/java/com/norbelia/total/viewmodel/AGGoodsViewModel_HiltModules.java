package com.norbelia.total.viewmodel;

/** The Hilt modules of AGGoodsViewModel: its key module says the graph builds it. */
public final class AGGoodsViewModel_HiltModules {
  private AGGoodsViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
