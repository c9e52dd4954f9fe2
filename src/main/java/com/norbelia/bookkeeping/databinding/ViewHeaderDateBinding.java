/*
 * Implements ViewBinding for a layout with a FrameLayout root, returning the stored rootView field
 * from getRoot.
 */
package com.norbelia.bookkeeping.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHeaderDateBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
