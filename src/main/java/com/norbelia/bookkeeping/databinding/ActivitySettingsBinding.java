/*
 * Binds the settings screen, inflated from R.layout.activity_settings, into a CoordinatorLayout
 * root, a toolbar sub-binding and a FrameLayout container. bind finds the ag_toolbar view and
 * wraps it with AgToolbarBinding.bind before looking for the container. It then builds the binding
 * or throws with the id of the first view it could not find.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Built from the view with id ag_toolbar, so whatever AgToolbarBinding.bind requires inside
     * that view must also be present.
     */
    @NonNull
    public final AgToolbarBinding agToolbar;

    @NonNull
    public final FrameLayout container;

    private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AgToolbarBinding agToolbar,
                                    @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.agToolbar = agToolbar;
        this.container = container;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ag_toolbar;
            final View agToolbar = ViewBindings.findChildViewById(rootView, id);
            if (agToolbar == null) {
                break missingId;
            }
            // The sub-binding is created before the container lookup. A failure inside the toolbar
            // layout therefore surfaces from AgToolbarBinding.bind rather than as the missing-id
            // exception below.
            final AgToolbarBinding binding = AgToolbarBinding.bind(agToolbar);

            id = R.id.container;
            final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ActivitySettingsBinding((CoordinatorLayout) rootView, binding, container);
        }
        // Reached only through a break. The message carries the full resource name of the id whose
        // lookup failed.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
