package com.norbelia.total.viewmodel;

/** The Hilt modules of AGLoginEmailViewModel: its key module says the graph builds it. */
public final class AGLoginEmailViewModel_HiltModules {
  private AGLoginEmailViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
