/*
 * Wraps an inflated add-account form whose root LinearLayout also serves as the content field,
 * exposing two edit texts, their two input layouts and a spinner. There is no inflate method. bind
 * casts the root, looks up the five child views in a fixed order and throws with the first missing
 * id.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentAddAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root into this field rather than finding a child, so
     * both fields refer to one view.
     */
    @NonNull
    public final LinearLayout content;

    /**
     * Found by R.id.account_edit_text; secondEditText uses the generic R.id.edit_text.
     */
    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * Found by R.id.account_input_layout; secondLayout comes from R.id.input_layout.
     */
    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    private ContentAddAccountBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout content,
                                     @NonNull EditText firstEditText,
                                     @NonNull EditText secondEditText,
                                     @NonNull AppCompatSpinner spinner,
                                     @NonNull TextInputLayout firstLayout,
                                     @NonNull TextInputLayout secondLayout) {
        this.rootView = rootView;
        this.content = content;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.spinner = spinner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAddAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast happens before any lookup and outside the id bookkeeping. A
            // non-LinearLayout root therefore throws ClassCastException rather than the
            // missing-view exception.
            final LinearLayout content = (LinearLayout) rootView;

            id = R.id.account_edit_text;
            final EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.edit_text;
            final EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            // R.id.spinner is also the id ActivityMainBinding uses for its PeriodSpinner. Here the
            // found view is assigned to an AppCompatSpinner, so it must be one.
            id = R.id.spinner;
            final AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.account_input_layout;
            final TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.input_layout;
            final TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            return new ContentAddAccountBinding((LinearLayout) rootView, content, firstEditText,
                    secondEditText, spinner, firstLayout, secondLayout);
        }
        // Names the first of the five ids, in lookup order, that was not found under the root.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
