package com.norbelia.total.viewmodel;

/** The Hilt modules of AGAiViewModel: its key module says the graph builds it. */
public final class AGAiViewModel_HiltModules {
  private AGAiViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
