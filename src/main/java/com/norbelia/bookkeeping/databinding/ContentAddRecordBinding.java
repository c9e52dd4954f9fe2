/*
 * Wraps an inflated add-record form with a LinearLayout root, exposing a nested toolbar binding, a
 * status bar height view, an auto-complete field, two edit texts, a spinner, three input layouts
 * and two text views. bind first binds the record_toolbar view through AgToolbarBinding and casts
 * the root into content. It then looks up the remaining ten children in order; the first one
 * absent stops the lookups and is named in the thrown exception. There is no inflate method, so
 * the caller inflates the layout.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;
import com.norbelia.total.view.StatusBarHeightView;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentAddRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built from the view with id record_toolbar, not ag_toolbar as in the activity bindings.
     */
    @NonNull
    public final AgToolbarBinding agToolbar;

    /**
     * Same object as rootView, assigned by casting the root in bind.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final AutoCompleteTextView autoCompleteText;

    /**
     * Found by R.id.record_edit_text; secondEditText uses R.id.edit_text, which
     * ContentAddAccountBinding also looks up.
     */
    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    /**
     * Found by R.id.record_spinner.
     */
    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * Found by R.id.status_bar_height.
     */
    @NonNull
    public final StatusBarHeightView statusBarHeight;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    /**
     * Found by R.id.input_layout; firstLayout and secondLayout use record_first_input_layout and
     * record_second_input_layout.
     */
    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ContentAddRecordBinding(@NonNull LinearLayout rootView,
                                    @NonNull AgToolbarBinding agToolbar,
                                    @NonNull LinearLayout content,
                                    @NonNull AutoCompleteTextView autoCompleteText,
                                    @NonNull EditText firstEditText,
                                    @NonNull EditText secondEditText,
                                    @NonNull AppCompatSpinner spinner,
                                    @NonNull StatusBarHeightView statusBarHeight,
                                    @NonNull TextInputLayout firstLayout,
                                    @NonNull TextInputLayout secondLayout,
                                    @NonNull TextInputLayout thirdLayout,
                                    @NonNull TextView firstText,
                                    @NonNull TextView secondText) {
        this.rootView = rootView;
        this.agToolbar = agToolbar;
        this.content = content;
        this.autoCompleteText = autoCompleteText;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.spinner = spinner;
        this.statusBarHeight = statusBarHeight;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAddRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The toolbar is found and bound first, so a missing record_toolbar is reported even
            // if later views are also absent.
            id = R.id.record_toolbar;
            final View agToolbar = ViewBindings.findChildViewById(rootView, id);
            if (agToolbar == null) {
                break missingId;
            }
            final AgToolbarBinding binding = AgToolbarBinding.bind(agToolbar);

            // The cast comes after the toolbar lookup. When record_toolbar is missing the break
            // happens first, and a non-LinearLayout root only fails once the toolbar is found.
            final LinearLayout content = (LinearLayout) rootView;

            id = R.id.auto_complete_text;
            final AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteText == null) {
                break missingId;
            }

            id = R.id.record_edit_text;
            final EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.edit_text;
            final EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.record_spinner;
            final AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.status_bar_height;
            final StatusBarHeightView statusBarHeight = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHeight == null) {
                break missingId;
            }

            id = R.id.record_first_input_layout;
            final TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.record_second_input_layout;
            final TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.input_layout;
            final TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.first_text;
            final TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new ContentAddRecordBinding((LinearLayout) rootView, binding, content,
                    autoCompleteText, firstEditText, secondEditText, spinner, statusBarHeight,
                    firstLayout, secondLayout, thirdLayout, firstText, secondText);
        }
        // Example: if only second_text were missing, every earlier lookup succeeds, id ends as
        // R.id.second_text, and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
