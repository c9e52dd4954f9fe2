/*
 * Implements ViewBinding for a layout with a LinearLayout root, returning the stored rootView
 * field from getRoot.
 */
package com.norbelia.bookkeeping.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMonthSummaryBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
