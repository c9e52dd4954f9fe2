/*
 * Binds the activity_edit_account layout: a CoordinatorLayout root with a toolbar binding, a
 * floating add button, a TabLayout and a ViewPager. inflate creates the views and calls bind,
 * which can also be applied to a root inflated elsewhere. bind checks the four children one by
 * one, in the order toolbar, add_button, edit_account_tabs, edit_account_pager, and only builds
 * the binding when every check passes; the first miss produces an exception naming that child.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEditAccountBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton addButton;
    private final CoordinatorLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AgToolbarBinding toolbar;
    @NonNull
    public final ViewPager viewPager;

    private ActivityEditAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull AgToolbarBinding toolbar, @NonNull FloatingActionButton addButton, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.addButton = addButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityEditAccountBinding bind(@NonNull View view) {
        // i ends up holding the id of the first child that could not be found, or the toolbar id
        // if the toolbar is absent.
        int i = R.id.toolbar;
        View childViewById = ViewBindings.findChildViewById(view, i);
        if (childViewById != null) {
            AgToolbarBinding toolbarBinding = AgToolbarBinding.bind(childViewById);
            int i2 = R.id.add_button;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, i2);
            if (floatingActionButton != null) {
                int i3 = R.id.edit_account_tabs;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i3);
                if (tabLayout != null) {
                    int i4 = R.id.edit_account_pager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i4);
                    if (viewPager != null) {
                        // Arguments follow lookup order: toolbar binding, button, tabs, pager.
                        return new ActivityEditAccountBinding((CoordinatorLayout) view, toolbarBinding, floatingActionButton, tabLayout, viewPager);
                    }
                    // Example: toolbar, button and tabs present but no pager; i becomes i4 and the
                    // message names edit_account_pager.
                    i = i4;
                } else {
                    // Tabs missing: the pager lookup is skipped.
                    i = i3;
                }
            } else {
                // Button missing: neither tabs nor pager are searched.
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so that bind receives the inflated root itself rather
        // than the parent; viewGroup must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_account, viewGroup, false);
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
