/*
 * Binds the ag_toolbar layout, an AppBarLayout root around one Toolbar, to typed fields. Both
 * inflate overloads end in bind, which finds the toolbar under the root and throws
 * NullPointerException naming the resource id when it is missing.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norbelia.bookkeeping.R;

/**
 * Holds ag_toolbar, the app bar the screens include. An include gives the app bar its own id; the
 * toolbar inside keeps ag_toolbar, so findViewById(R.id.ag_toolbar) finds it on every screen.
 */
public final class AgToolbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar agToolbar;

    private AgToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar agToolbar) {
        this.rootView = rootView;
        this.agToolbar = agToolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // the parent. Attaching is done by hand below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ag_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgToolbarBinding bind(@NonNull View rootView) {
        int id = R.id.ag_toolbar;
        Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
        if (agToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be an AppBarLayout, or this cast throws ClassCastException.
        return new AgToolbarBinding((AppBarLayout) rootView, agToolbar);
    }
}
