package com.norbelia.total.viewmodel;

/** The Hilt modules of AGLanguageViewModel: its key module says the graph builds it. */
public final class AGLanguageViewModel_HiltModules {
  private AGLanguageViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
