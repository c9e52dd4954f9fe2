package com.norbelia.total.viewmodel;

/** The Hilt modules of AGWithdrawHistoryViewModel: its key module says the graph builds it. */
public final class AGWithdrawHistoryViewModel_HiltModules {
  private AGWithdrawHistoryViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
