package com.norbelia.bookkeeping.activity.charts.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.norbelia.bookkeeping.R;
import com.github.mikephil.charting.charts.BarChart;

public class GraphFragment_ViewBinding implements Unbinder {

    /**
     * barChart is assigned directly, so GraphFragment must keep it non-private in this package.
     */
    public GraphFragment_ViewBinding(GraphFragment target, View source) {

        target.barChart = c_2.a(c_2.b(source, R.id.bar_chart, "field 'barChart'"), R.id.bar_chart, "field 'barChart'", BarChart.class);

    }


    public void a() {

    }
}
