/*
 * Binds a linear layout that holds a floating action button and an inner panel, and wraps the
 * panel in a FabInnerBinding. Unlike the coordinator-based bindings, it has no content view: the
 * button is the first required child and the inner panel the second. inflate inflates the fabPanel
 * layout and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.Ids;
import res.Layouts;

public final class FabPanelBinding implements ViewBinding {
    private final LinearLayout root;

    public final FloatingActionButton fab;

    public final FabInnerBinding innerPanel;

    private FabPanelBinding(LinearLayout root, FloatingActionButton fab, FabInnerBinding innerPanel) {
        this.root = root;
        this.fab = fab;
        this.innerPanel = innerPanel;
    }

    public static FabPanelBinding bind(View view) {
        int id = Ids.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (fab != null) {
            id = Ids.fabInnerPanel;
            // The panel is looked up by the fabInnerPanel ID and then bound as its own binding, so
            // its children are resolved only after the button has been found.
            View innerPanel = ViewBindings.findChildViewById(view, id);
            if (innerPanel != null) {
                FabInnerBinding innerPanelBinding = FabInnerBinding.bind(innerPanel);
                return new FabPanelBinding((LinearLayout) view, fab, innerPanelBinding);
            }
        }
        // id holds the fab ID if the button is missing, and otherwise the inner panel ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FabPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FabPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by a manual addView means a null parent is only valid when
        // attachToParent is false.
        View root = inflater.inflate(Layouts.fabPanel, parent, false);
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
