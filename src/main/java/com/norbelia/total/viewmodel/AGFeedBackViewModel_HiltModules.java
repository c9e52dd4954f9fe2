package com.norbelia.total.viewmodel;

/** The Hilt modules of AGFeedBackViewModel: its key module says the graph builds it. */
public final class AGFeedBackViewModel_HiltModules {
  private AGFeedBackViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
