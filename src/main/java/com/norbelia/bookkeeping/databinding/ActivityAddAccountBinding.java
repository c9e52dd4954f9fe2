/*
 * Maps the activity_add_account layout onto a CoordinatorLayout root, a nested toolbar binding and
 * a nested ContentAddAccountBinding. Either inflate overload creates the views and passes them to
 * bind; bind may also wrap a root inflated by other means. Children are resolved toolbar first,
 * then content, and a missing one stops the process with an exception rather than a half-filled
 * binding.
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

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;

public final class ActivityAddAccountBinding implements ViewBinding {
    public final ContentAddAccountBinding content;
    private final CoordinatorLayout rootView;
    @NonNull
    public final AgToolbarBinding toolbar;

    private ActivityAddAccountBinding(@NonNull CoordinatorLayout rootView,
                                      @NonNull AgToolbarBinding toolbar,
                                      @NonNull ContentAddAccountBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
    }

    @NonNull
    public static ActivityAddAccountBinding bind(@NonNull View view) {
        int id = R.id.toolbar;
        View childViewById = ViewBindings.findChildViewById(view, id);
        if (childViewById != null) {
            // The toolbar binding is created as soon as its view turns up, before the content
            // lookup; if that lookup then fails, this object is dropped along with the exception.
            AgToolbarBinding toolbarBinding = AgToolbarBinding.bind(childViewById);
            int id2 = R.id.content_add_account;
            View findChildViewById =
                    ViewBindings.findChildViewById(view, id2);
            if (findChildViewById != null) {
                return new ActivityAddAccountBinding((CoordinatorLayout) view, toolbarBinding,
                        ContentAddAccountBinding.bind(findChildViewById));
            }
            // Switching id to the content id makes the message report content_add_account when the
            // toolbar was present.
            id = id2;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup,
                                                    boolean z) {
        // The parent, when given, only supplies layout params for the inflated root because
        // attachToRoot is false; adding it to the parent is left to the z check below.
        View inflate = layoutInflater.inflate(
                R.layout.activity_add_account,
                viewGroup, false);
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
