/*
 * Binds the report screen's tree, inflated from R.layout.activity_report with a CoordinatorLayout
 * root, exposing a recycler view, a spinner and a toolbar. inflate produces the tree and bind
 * looks up the three views in order. The binding is constructed only when all three exist;
 * otherwise bind throws with the first missing id.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;

public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up by R.id.report_spinner, not R.id.spinner, so the layout must use that id for this
     * field.
     */
    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final Toolbar toolbar;

    private ActivityReportBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull AppCompatSpinner spinner,
                                  @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the root take the parent's
        // layout params, while attaching stays under the control of attachToParent.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that after a break it identifies the view that
        // was not found.
        missingId:
        {
            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.report_spinner;
            final AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast, not looked up. A layout whose root is not a CoordinatorLayout
            // fails here with ClassCastException even when all children exist.
            return new ActivityReportBinding((CoordinatorLayout) rootView, recyclerView,
                    spinner, toolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
