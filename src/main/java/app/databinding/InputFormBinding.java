/*
 * Binds a linear panel with two text inputs, a spinner and two text-input layouts, starting from a
 * view that already exists. It has no inflate method; in the code here CoordinatorPanelBinding
 * reaches it by binding its included list panel. The root and panel fields refer to the same view
 * object. bind resolves the five children in order and throws on the first one that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import res.Ids;

public final class InputFormBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Same object as root, since both are set from the view passed to bind.
     */
    public final LinearLayout panel;

    public final EditText firstInput;

    public final EditText secondInput;

    /**
     * Looked up under the periodSpinner ID but typed as AppCompatSpinner, so whatever view carries
     * that ID must be an AppCompatSpinner or a subclass of it.
     */
    public final AppCompatSpinner spinner;

    public final TextInputLayout firstLayout;

    public final TextInputLayout secondLayout;

    private InputFormBinding(LinearLayout root, LinearLayout panel, EditText firstInput,
            EditText secondInput, AppCompatSpinner spinner, TextInputLayout firstLayout,
            TextInputLayout secondLayout) {
        this.root = root;
        this.panel = panel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.spinner = spinner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * The cast to LinearLayout happens before any lookup, so a view of another type fails with
     * ClassCastException before any ID is checked. After that, the lookups run first input, second
     * input, spinner, first layout and second layout; a missing second input, for example, leaves
     * id at the secondInput ID for the message.
     */
    public static InputFormBinding bind(View view) {
        // The root layout also serves as the panel.
        LinearLayout panel = (LinearLayout) view;
        int id = Ids.firstInput;
        EditText firstInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (firstInput != null) {
            id = Ids.secondInput;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (secondInput != null) {
                id = Ids.periodSpinner;
                AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                if (spinner != null) {
                    id = Ids.firstInputLayout;
                    TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (firstLayout != null) {
                        id = Ids.secondInputLayout;
                        TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (secondLayout != null) {
                            return new InputFormBinding((LinearLayout) view, panel, firstInput, secondInput, spinner, firstLayout, secondLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
