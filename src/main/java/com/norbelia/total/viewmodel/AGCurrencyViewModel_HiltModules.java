package com.norbelia.total.viewmodel;

/** The Hilt modules of AGCurrencyViewModel: its key module says the graph builds it. */
public final class AGCurrencyViewModel_HiltModules {
  private AGCurrencyViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
