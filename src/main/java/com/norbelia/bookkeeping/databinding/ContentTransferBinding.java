/*
 * Wraps the transfer form that ActivityTransferBinding binds from its content_transfer view,
 * exposing the root LinearLayout again as content, plus two edit texts, two spinners and two input
 * layouts. bind casts the root, then looks up the six children in a fixed order, first and second
 * of each kind. It throws with the id of the first child it cannot find. Each first and second
 * pair uses differently named ids, so the two members of a pair are separate views.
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

public final class ContentTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns it by casting the root, not by lookup.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    /**
     * Found by R.id.first_spinner; secondSpinner comes from R.id.second_spinner.
     */
    @NonNull
    public final AppCompatSpinner firstSpinner;

    @NonNull
    public final AppCompatSpinner secondSpinner;

    /**
     * Found by R.id.first_input_layout; secondLayout comes from R.id.second_input_layout.
     */
    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    private ContentTransferBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout content,
                                   @NonNull EditText firstEditText,
                                   @NonNull EditText secondEditText,
                                   @NonNull AppCompatSpinner firstSpinner,
                                   @NonNull AppCompatSpinner secondSpinner,
                                   @NonNull TextInputLayout firstLayout,
                                   @NonNull TextInputLayout secondLayout) {
        this.rootView = rootView;
        this.content = content;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTransferBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast happens before any id is recorded. A non-LinearLayout root therefore throws
            // ClassCastException directly instead of reaching the missing-view message.
            final LinearLayout content = (LinearLayout) rootView;

            id = R.id.first_edit_text;
            final EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.second_edit_text;
            final EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            // Edit texts are checked before spinners. If both second_edit_text and first_spinner
            // are absent, id stops at second_edit_text and only that id is reported.
            id = R.id.first_spinner;
            final AppCompatSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = R.id.second_spinner;
            final AppCompatSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            id = R.id.first_input_layout;
            final TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_input_layout;
            final TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // rootView and content receive the same reference.
            return new ContentTransferBinding((LinearLayout) rootView, content, firstEditText,
                    secondEditText, firstSpinner, secondSpinner, firstLayout, secondLayout);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
