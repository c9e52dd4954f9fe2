package com.norbelia.total.viewmodel;

/** The Hilt modules of AGNetGiftViewModel: its key module says the graph builds it. */
public final class AGNetGiftViewModel_HiltModules {
  private AGNetGiftViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
