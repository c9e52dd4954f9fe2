/*
 * Binds a fragment layout, inflated from R.layout.fragment_account_operations, whose FrameLayout
 * root holds a single recycler view. inflate takes a parent and an attach flag, inflates against
 * the parent for layout params and calls bind. bind finds recycler_view or throws naming it.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;

public final class FragmentAccountOperationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAccountOperationsBinding(@NonNull FrameLayout rootView,
                                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the activity bindings, there is no single-argument overload, so callers always pass a
     * parent (which may be null) and a flag.
     */
    @NonNull
    public static FragmentAccountOperationsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_operations, parent, false);
        // With attachToParent false the root is returned detached, leaving the caller to add it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountOperationsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a FrameLayout.
            return new FragmentAccountOperationsBinding((FrameLayout) rootView, recyclerView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
