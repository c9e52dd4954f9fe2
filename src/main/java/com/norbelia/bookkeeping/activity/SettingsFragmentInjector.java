/*
 * Hilt entry point installed in the fragment component, whose method SettingsFragmentBase calls to
 * inject the settings fragment.
 */
package com.norbelia.bookkeeping.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
public interface SettingsFragmentInjector {
  void injectSettingsFragment(SettingsActivity.SettingsFragment fragment);
}
