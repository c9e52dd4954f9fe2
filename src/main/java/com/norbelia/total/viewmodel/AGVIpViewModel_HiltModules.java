package com.norbelia.total.viewmodel;

/** The Hilt modules of AGVIpViewModel: its key module says the graph builds it. */
public final class AGVIpViewModel_HiltModules {
  private AGVIpViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
