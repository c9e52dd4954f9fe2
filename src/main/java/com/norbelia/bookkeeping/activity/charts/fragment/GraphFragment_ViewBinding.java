/*
 * Assigns the required view with id bar_chart to a GraphFragment's barChart field at construction;
 * a missing or non-BarChart view fails there.
 */
package com.norbelia.bookkeeping.activity.charts.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;
import com.github.mikephil.charting.charts.BarChart;

public class GraphFragment_ViewBinding implements Unbinder {

    public GraphFragment_ViewBinding(GraphFragment target, View source) {

        target.barChart = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart, "field 'barChart'"), R.id.bar_chart, "field 'barChart'", BarChart.class);

    }


    public void unbind() {

    }
}
