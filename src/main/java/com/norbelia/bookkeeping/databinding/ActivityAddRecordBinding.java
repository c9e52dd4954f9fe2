/*
 * Binds the activity_add_record layout: a LinearLayout root holding a floating add button and a
 * nested ContentAddRecordBinding, with no toolbar lookup. inflate creates the tree and calls bind,
 * which finds the button and then the content child, throwing if either is missing.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAddRecordBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton addButton;
    public final ContentAddRecordBinding content;
    private final LinearLayout rootView;

    private ActivityAddRecordBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton addButton, @NonNull ContentAddRecordBinding content) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.content = content;
    }

    @NonNull
    public static ActivityAddRecordBinding bind(@NonNull View view) {
        // The button is sought before the content child; whichever is missing first determines the
        // id named in the exception.
        int i = R.id.add_button;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, i);
        if (floatingActionButton != null) {
            int i2 = R.id.content_add_record;
            View childViewById = ViewBindings.findChildViewById(view, i2);
            if (childViewById != null) {
                // The content child is wrapped by its own binding, and the root must be a
                // LinearLayout for the cast to succeed.
                return new ActivityAddRecordBinding((LinearLayout) view, floatingActionButton, ContentAddRecordBinding.bind(childViewById));
            }
            i = i2;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources()
                        .getResourceName(i)));
    }

    @NonNull
    public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_record, viewGroup, false);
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
