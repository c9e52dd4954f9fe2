/*
 * Gives typed access to the activity_import_export layout: a toolbar binding, primary and
 * secondary buttons and a text input, all under a CoordinatorLayout root. inflate creates the
 * views and calls bind, which looks up toolbar, primary_button, secondary_button and text_input in
 * turn. Any missing child aborts with an exception naming the first one absent, so the constructor
 * only ever receives non-null views.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;

public final class ActivityImportExportBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final EditText textInput;
    @NonNull
    public final AgToolbarBinding toolbar;

    private ActivityImportExportBinding(@NonNull CoordinatorLayout rootView, @NonNull AgToolbarBinding toolbar, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull EditText textInput) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.textInput = textInput;
    }

    @NonNull
    public static ActivityImportExportBinding bind(@NonNull View view) {
        // i is updated in each failure branch so it always names the lookup that stopped the
        // chain.
        int i = R.id.toolbar;
        View childViewById = ViewBindings.findChildViewById(view, i);
        if (childViewById != null) {
            AgToolbarBinding toolbarBinding = AgToolbarBinding.bind(childViewById);
            int i2 = R.id.primary_button;
            // The cast assumes primary_button is a Button; the same holds for secondary_button,
            // and for text_input as an EditText, below.
            Button button = (Button) ViewBindings.findChildViewById(view, i2);
            if (button != null) {
                int i3 = R.id.secondary_button;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i3);
                if (button2 != null) {
                    int i4 = R.id.text_input;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i4);
                    if (editText != null) {
                        // The two Button arguments share a type, so swapping them here would
                        // compile yet wire each field to the other button.
                        return new ActivityImportExportBinding((CoordinatorLayout) view, toolbarBinding, button, button2, editText);
                    }
                    // Example: both buttons found but text_input missing; i becomes i4 and the
                    // message names text_input.
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityImportExportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityImportExportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the call returns the inflated root for bind; viewGroup is only
        // touched, and must be non-null, when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_import_export, viewGroup, false);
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
