/*
 * Ties the activity_charts layout to a toolbar binding, a TabLayout and a ViewPager under a
 * CoordinatorLayout root. Both inflate overloads inflate the layout and defer to bind, which
 * resolves toolbar, charts_tabs and charts_pager in that order. A returned binding therefore holds
 * all three; a missing one raises an exception naming its id.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChartsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AgToolbarBinding toolbar;
    @NonNull
    public final ViewPager viewPager;

    private ActivityChartsBinding(@NonNull CoordinatorLayout rootView, @NonNull AgToolbarBinding toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityChartsBinding bind(@NonNull View view) {
        int i = R.id.toolbar;
        View childViewById = ViewBindings.findChildViewById(view, i);
        if (childViewById != null) {
            // The toolbar binding is built before the tab and pager lookups, so it exists briefly
            // even when one of those later fails.
            AgToolbarBinding toolbarBinding = AgToolbarBinding.bind(childViewById);
            int i2 = R.id.charts_tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i2);
            if (tabLayout != null) {
                int i3 = R.id.charts_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i3);
                if (viewPager != null) {
                    // The root cast needs a CoordinatorLayout.
                    return new ActivityChartsBinding((CoordinatorLayout) view, toolbarBinding, tabLayout, viewPager);
                }
                // Set when the tabs were found but charts_pager was not.
                i = i3;
            } else {
                // Set when charts_tabs itself is missing, so the pager is never searched.
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityChartsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChartsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; when z is true the view is added by hand below, and viewGroup
        // must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_charts, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
