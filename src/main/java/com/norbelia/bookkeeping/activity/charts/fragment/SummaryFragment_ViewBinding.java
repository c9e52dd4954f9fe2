/*
 * Sets a SummaryFragment's listView field from the view with id listView, passing the source, id,
 * field description and ListView class through c_2 calls.
 */
package com.norbelia.bookkeeping.activity.charts.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.norbelia.bookkeeping.R;

public class SummaryFragment_ViewBinding implements Unbinder {

    public SummaryFragment_ViewBinding(SummaryFragment target, View source) {

        target.listView = c_2.a(c_2.b(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'", ListView.class);

    }


    @Override
    public void unbind() {

    }
}
