/*
 * Binds the main screen's view tree, inflated from R.layout.activity_main, into typed fields: a
 * drawer layout, a nested content binding, a navigation view, a period spinner and a toolbar.
 * inflate builds the tree and hands it to bind. bind looks up each view by id in a fixed order,
 * then either constructs the binding or throws, naming the first id it could not find. All fields
 * are final and set once in the private constructor, so a binding only exists when every required
 * view was found.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.ui.PeriodSpinner;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The LinearLayout that bind received, returned by getRoot. Because bind casts it, a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Binding for the included content_main subtree, built by ContentMainBinding.bind from the
     * view with that id, so that layout's own required views are checked during this bind.
     */
    @NonNull
    public final ContentMainBinding contentMain;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final PeriodSpinner periodSpinner;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMainBinding(@NonNull LinearLayout rootView,
                                @NonNull DrawerLayout drawerLayout,
                                @NonNull ContentMainBinding contentMain,
                                @NonNull NavigationView navigationView,
                                @NonNull PeriodSpinner periodSpinner,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.contentMain = contentMain;
        this.navigationView = navigationView;
        this.periodSpinner = periodSpinner;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done separately below with addView, and only when requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the id being sought.
        // The exception below therefore names the first missing view, and later lookups are
        // skipped.
        missingId:
        {
            id = R.id.drawer_layout;
            final DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.content_main;
            final View contentMain = ViewBindings.findChildViewById(rootView, id);
            if (contentMain == null) {
                break missingId;
            }
            // Binding the nested layout right away means a view missing inside content_main throws
            // from ContentMainBinding.bind before this method checks navigation_view.
            final ContentMainBinding binding = ContentMainBinding.bind(contentMain);

            id = R.id.navigation_view;
            final NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.spinner;
            final PeriodSpinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (periodSpinner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, drawerLayout, binding,
                    navigationView, periodSpinner, toolbar);
        }
        // getResourceName gives the full package:type/entry form. For example, a missing toolbar
        // yields a message ending in com.norbelia.bookkeeping:id/toolbar.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
