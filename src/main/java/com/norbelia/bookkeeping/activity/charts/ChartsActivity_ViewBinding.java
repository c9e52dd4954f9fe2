package com.norbelia.bookkeeping.activity.charts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.norbelia.bookkeeping.R;
import com.google.android.material.tabs.TabLayout;

public class ChartsActivity_ViewBinding implements Unbinder {

    /**
     * The tab strip and pager are assigned directly, so both ChartsActivity fields must be
     * non-private and in this package.
     */
    public ChartsActivity_ViewBinding(ChartsActivity target, View source) {

        target.tabLayout = c_2.a(c_2.b(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = c_2.a(c_2.b(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }


    public void a() {

    }
}
