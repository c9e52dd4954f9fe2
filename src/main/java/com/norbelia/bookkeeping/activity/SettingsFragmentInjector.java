package com.norbelia.bookkeeping.activity;

import dagger.hilt.InstallIn;

@InstallIn(kn.c_2.class)
public interface SettingsFragmentInjector {
  /**
   * Hilt implements this on the component; the fragment base casts to it.
   */
  void inject(SettingsActivity.SettingsFragment fragment);
}
