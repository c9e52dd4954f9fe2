/*
 * Implements ViewBinding for a layout whose root is a plain View, returned as stored by getRoot.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDividerBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
