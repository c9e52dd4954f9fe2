package com.norbelia.total.viewmodel;

/** The Hilt modules of AGModifyPhoneViewModel: its key module says the graph builds it. */
public final class AGModifyPhoneViewModel_HiltModules {
  private AGModifyPhoneViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
