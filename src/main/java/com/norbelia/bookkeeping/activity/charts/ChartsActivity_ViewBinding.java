/*
 * Stores a ChartsActivity's tab layout and view pager on the activity when constructed; both are
 * required and type-checked.
 */
package com.norbelia.bookkeeping.activity.charts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;
import com.google.android.material.tabs.TabLayout;

public class ChartsActivity_ViewBinding implements Unbinder {

    public ChartsActivity_ViewBinding(ChartsActivity target, View source) {

        // The tabs id maps to the tabLayout field, and since the id and field names differ, the
        // error text carries the field name.
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }


    public void unbind() {

    }
}
