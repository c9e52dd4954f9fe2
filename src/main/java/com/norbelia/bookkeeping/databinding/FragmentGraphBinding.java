/*
 * Binds a layout holding one BarChart: inflate builds the view tree from the layout and hands its
 * root to bind, which finds the chart by ID and wraps root and chart in an immutable binding.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  private FragmentGraphBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added to parent only when attachToParent is set, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphBinding bind(@NonNull View rootView) {
    int id;
    // A missing chart breaks out of this block to the error path, which reports the ID's resource
    // name in a NullPointerException.
    missingId: {
      id = R.id.k;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new FragmentGraphBinding((LinearLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
