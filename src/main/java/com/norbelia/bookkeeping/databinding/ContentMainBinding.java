/*
 * Wraps the main content layout, which ActivityMainBinding binds from its content_main view,
 * exposing two buttons, a FrameLayout container and a recycler view. bind looks the four children
 * up in order and either builds the binding or throws naming the first absent id. It has no
 * inflate method of its own.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;

public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    /**
     * Found by R.id.main_container, not R.id.container as used by ActivitySettingsBinding.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Found by R.id.recycler_view, the same id ActivityReportBinding and
     * FragmentAccountOperationsBinding use.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ContentMainBinding(@NonNull LinearLayout rootView,
                               @NonNull AppCompatButton firstButton,
                               @NonNull AppCompatButton secondButton,
                               @NonNull FrameLayout container,
                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups follow field order. Since each check stops at the first null, a layout
            // lacking both buttons reports first_button.
            id = R.id.first_button;
            final AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            final AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.main_container;
            final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so the content_main element must be a LinearLayout.
            return new ContentMainBinding((LinearLayout) rootView, firstButton, secondButton,
                    container, recyclerView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
