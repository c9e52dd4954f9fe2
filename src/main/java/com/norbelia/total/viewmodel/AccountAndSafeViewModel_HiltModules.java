package com.norbelia.total.viewmodel;

/** The Hilt modules of AccountAndSafeViewModel: its key module says the graph builds it. */
public final class AccountAndSafeViewModel_HiltModules {
  private AccountAndSafeViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
