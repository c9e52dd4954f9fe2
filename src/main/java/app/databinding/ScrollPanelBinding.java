/*
 * Binds a coordinator-rooted layout with a content view and a scrolling inner panel, and wraps the
 * panel in a ScrollInnerBinding. bind requires content first and the panel second, and runs the
 * nested bind once the panel is found. inflate inflates the scrollPanel layout detached,
 * optionally adds it, and then calls bind.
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

public final class ScrollPanelBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View content;

    public final ScrollInnerBinding innerPanel;

    private ScrollPanelBinding(CoordinatorLayout root, View content, ScrollInnerBinding innerPanel) {
        this.root = root;
        this.content = content;
        this.innerPanel = innerPanel;
    }

    public static ScrollPanelBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.scrollPanel;
            // Looked up under the scrollPanel ID; the nested ScrollInnerBinding.bind then works on
            // this subtree, and any exception it throws propagates.
            View innerPanel = ViewBindings.findChildViewById(view, id);
            if (innerPanel != null) {
                ScrollInnerBinding innerPanelBinding = ScrollInnerBinding.bind(innerPanel);
                return new ScrollPanelBinding((CoordinatorLayout) view, content, innerPanelBinding);
            }
        }
        // id names the content ID or the scrollPanel ID, whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ScrollPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the attachment below is explicit; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(Layouts.scrollPanel, parent, false);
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
