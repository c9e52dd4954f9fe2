package com.norbelia.total.viewmodel;

/** The Hilt modules of AGWithdrawViewModel: its key module says the graph builds it. */
public final class AGWithdrawViewModel_HiltModules {
  private AGWithdrawViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
