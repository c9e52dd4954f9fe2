package com.norbelia.total.viewmodel;

/** The Hilt modules of AGReceiptViewModel: its key module says the graph builds it. */
public final class AGReceiptViewModel_HiltModules {
  private AGReceiptViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
