package com.norbelia.total.viewmodel;

/** The Hilt modules of AGVipTipsPopupWindowViewModel: its key module says the graph builds it. */
public final class AGVipTipsPopupWindowViewModel_HiltModules {
  private AGVipTipsPopupWindowViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
