/*
 * Binds a coordinator-rooted form with a content view, a linear panel, two text inputs, two
 * spinners and two text-input layouts. bind checks eight IDs one after another and builds the
 * binding only when all of them resolve. Some field names differ from the IDs behind them: panel
 * comes from the container ID, and firstLayout and secondLayout come from the primary and
 * secondary input layout IDs. inflate inflates the form layout, optionally attaches it, and then
 * defers to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import res.Ids;
import res.Layouts;

public final class FormBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View content;

    /**
     * Resolved from the container ID and cast to LinearLayout, so the view under that ID in this
     * layout must be a linear layout.
     */
    public final LinearLayout panel;

    public final EditText primaryInput;

    public final EditText secondaryInput;

    public final AppCompatSpinner firstSpinner;

    public final AppCompatSpinner secondSpinner;

    /**
     * Resolved from the primaryInputLayout ID, so it pairs with primaryInput even though the name
     * says first.
     */
    public final TextInputLayout firstLayout;

    /**
     * Resolved from the secondaryInputLayout ID and pairs with secondaryInput.
     */
    public final TextInputLayout secondLayout;

    private FormBinding(CoordinatorLayout root, View content, LinearLayout panel,
            EditText primaryInput, EditText secondaryInput,
            AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner,
            TextInputLayout firstLayout, TextInputLayout secondLayout) {
        this.root = root;
        this.content = content;
        this.panel = panel;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * The lookup order is content, container, primary input, secondary input, first spinner,
     * second spinner, primary layout and secondary layout. For example, if the first six are found
     * and the primary layout is missing, id is left at the primaryInputLayout ID, the secondary
     * layout is never looked up, and the exception names the primary layout resource.
     */
    public static FormBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.container;
            LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (panel != null) {
                id = Ids.primaryInput;
                EditText primaryInput = (EditText) ViewBindings.findChildViewById(view, id);
                if (primaryInput != null) {
                    id = Ids.secondaryInput;
                    EditText secondaryInput = (EditText) ViewBindings.findChildViewById(view, id);
                    if (secondaryInput != null) {
                        id = Ids.firstSpinner;
                        // Each cast runs before its null check, so a view of the wrong type under
                        // one of these IDs raises ClassCastException instead of the missing-view
                        // message.
                        AppCompatSpinner firstSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                        if (firstSpinner != null) {
                            id = Ids.secondSpinner;
                            AppCompatSpinner secondSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                            if (secondSpinner != null) {
                                id = Ids.primaryInputLayout;
                                TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (firstLayout != null) {
                                    id = Ids.secondaryInputLayout;
                                    TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (secondLayout != null) {
                                        return new FormBinding((CoordinatorLayout) view, content, panel, primaryInput, secondaryInput, firstSpinner, secondSpinner, firstLayout, secondLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id always holds the ID of the last lookup tried, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToParent false, the inflater only borrows the parent
        // for layout params; addView below does the attaching.
        View root = inflater.inflate(Layouts.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
