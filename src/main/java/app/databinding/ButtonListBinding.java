/*
 * Binds a linear-layout screen with a content view and an included button-and-list block. The
 * block is handed to ButtonListContentBinding, so its button and list view are reached through the
 * buttonList field rather than directly. inflate inflates the layout resource and defers to bind,
 * which resolves the content view first and the included block second.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class ButtonListBinding implements ViewBinding {
    private final LinearLayout root;

    public final View content;

    public final ButtonListContentBinding buttonList;

    private ButtonListBinding(LinearLayout root, View content, ButtonListContentBinding buttonList) {
        this.root = root;
        this.content = content;
        this.buttonList = buttonList;
    }

    public static ButtonListBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.buttonList;
            // The included block is found by its include ID and then bound on its own. If that
            // nested bind fails, its exception propagates and names one of the block's own
            // children rather than an ID from this method.
            View buttonList = ViewBindings.findChildViewById(view, id);
            if (buttonList != null) {
                ButtonListContentBinding buttonListBinding = ButtonListContentBinding.bind(buttonList);
                return new ButtonListBinding((LinearLayout) view, content, buttonListBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ButtonListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater build layout params for
     * the parent type without adding the view. Passing true with a null parent fails at addView.
     */
    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.buttonList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
