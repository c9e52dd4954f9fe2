package com.norbelia.total.viewmodel;

/** The Hilt modules of AGModifyEmailViewModel: its key module says the graph builds it. */
public final class AGModifyEmailViewModel_HiltModules {
  private AGModifyEmailViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
