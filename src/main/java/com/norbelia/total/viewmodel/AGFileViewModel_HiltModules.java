package com.norbelia.total.viewmodel;

/** The Hilt modules of AGFileViewModel: its key module says the graph builds it. */
public final class AGFileViewModel_HiltModules {
  private AGFileViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
