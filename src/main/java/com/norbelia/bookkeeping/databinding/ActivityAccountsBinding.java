/*
 * Turns the activity_accounts layout into typed references: its LinearLayout root, a nested
 * toolbar binding and a nested ContentAccountsBinding for the content child. Both inflate
 * overloads build the view tree and hand it to bind, which can also be called on a root inflated
 * elsewhere. bind looks the two children up in a fixed order and throws as soon as one is absent,
 * so a returned object always has every reference set.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;

public final class ActivityAccountsBinding implements ViewBinding {
    public final ContentAccountsBinding content;
    private final LinearLayout rootView;
    @NonNull
    public final AgToolbarBinding toolbar;

    private ActivityAccountsBinding(@NonNull LinearLayout rootView,
                                    @NonNull AgToolbarBinding toolbar,
                                    @NonNull ContentAccountsBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
    }

    @NonNull
    public static ActivityAccountsBinding bind(@NonNull View view) {
        // id tracks the view currently being sought, so the exception at the end names the first
        // child that was missing.
        int id = R.id.toolbar;
        View childViewById = ViewBindings.findChildViewById(view, id);
        if (childViewById != null) {
            AgToolbarBinding toolbarBinding = AgToolbarBinding.bind(childViewById);
            int id2 = R.id.content_accounts;
            View findChildViewById =
                    ViewBindings.findChildViewById(view, id2);
            if (findChildViewById != null) {
                // The cast needs the layout root to be a LinearLayout; any other root type throws
                // ClassCastException here.
                return new ActivityAccountsBinding((LinearLayout) view, toolbarBinding,
                        ContentAccountsBinding.bind(findChildViewById));
            }
            // Only reached when the toolbar exists but content_accounts does not, so the message
            // names content_accounts.
            id = id2;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAccountsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAccountsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup viewGroup,
                                                  boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_accounts,
                viewGroup, false);
        // attachToRoot was false above, so attaching happens here; viewGroup must be non-null when
        // z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
