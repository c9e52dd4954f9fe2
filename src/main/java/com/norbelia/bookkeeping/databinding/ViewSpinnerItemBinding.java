/*
 * Implements ViewBinding for a layout whose root is a single TextView, returning the stored
 * rootView field from getRoot.
 */
package com.norbelia.bookkeeping.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
