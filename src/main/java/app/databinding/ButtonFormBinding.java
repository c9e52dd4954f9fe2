/*
 * Binds a coordinator-rooted form layout that holds a content view, two buttons and a text input,
 * and exposes each of them as a final field. Both inflate overloads inflate the layout resource
 * and then pass the new root to bind; a caller that already has an inflated root can call bind
 * directly. bind looks up the children in a fixed order and only builds the object once all four
 * are found. The constructor is private, so every instance comes out of bind with no null view
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class ButtonFormBinding implements ViewBinding {
    /**
     * Private, and returned through getRoot, which narrows the interface's View return type to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout root;

    public final View content;

    public final Button firstButton;

    public final Button secondButton;

    public final EditText input;

    private ButtonFormBinding(CoordinatorLayout root, View content, Button firstButton,
            Button secondButton, EditText input) {
        this.root = root;
        this.content = content;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.input = input;
    }

    /**
     * The id variable is reassigned before each lookup, so when the chain stops it still holds the
     * first ID that came back null. For example, if content is found but the first button is not,
     * the message names the first button's resource and the later lookups are skipped.
     */
    public static ButtonFormBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.firstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(view, id);
            if (firstButton != null) {
                id = Ids.secondButton;
                Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
                if (secondButton != null) {
                    id = Ids.input;
                    EditText input = (EditText) ViewBindings.findChildViewById(view, id);
                    if (input != null) {
                        // The passed view itself becomes the root, so it must be a
                        // CoordinatorLayout or this cast throws ClassCastException.
                        return new ButtonFormBinding((CoordinatorLayout) view, content, firstButton, secondButton, input);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ButtonFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and then added by hand, so parent must be non-null
     * whenever attachToParent is true. If bind then throws, the root has already been added to the
     * parent.
     */
    public static ButtonFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.buttonForm, parent, false);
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
