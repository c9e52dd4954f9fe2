/*
 * Binds a coordinator-rooted layout whose content view sits next to an included list panel, and
 * binds that panel as an InputFormBinding. The result gives the two inputs, the spinner and the
 * two text-input layouts of the panel through the listPanel field. Lookups run content first and
 * then the listPanel include, and the nested bind checks its own five children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class CoordinatorPanelBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View content;

    public final InputFormBinding listPanel;

    private CoordinatorPanelBinding(CoordinatorLayout root, View content, InputFormBinding listPanel) {
        this.root = root;
        this.content = content;
        this.listPanel = listPanel;
    }

    public static CoordinatorPanelBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.listPanel;
            // The included root is passed to InputFormBinding.bind, which casts it to LinearLayout
            // and throws with one of its own IDs if any of its children is missing.
            View listPanel = ViewBindings.findChildViewById(view, id);
            if (listPanel != null) {
                InputFormBinding listPanelBinding = InputFormBinding.bind(listPanel);
                return new CoordinatorPanelBinding((CoordinatorLayout) view, content, listPanelBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CoordinatorPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent only supplying layout params; attachment happens by hand
        // before bind runs.
        View root = inflater.inflate(Layouts.coordinatorPanel, parent, false);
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
