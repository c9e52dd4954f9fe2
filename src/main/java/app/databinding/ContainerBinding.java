/*
 * Binds a coordinator-rooted layout with a content view and an inner panel, and exposes the panel
 * through a nested ContainerInnerBinding. inflate inflates the layout detached, optionally adds it
 * to the parent, and then calls bind. bind requires the content view first and the panel second,
 * and stops at the first one it cannot find.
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

public final class ContainerBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View content;

    public final ContainerInnerBinding innerPanel;

    private ContainerBinding(CoordinatorLayout root, View content, ContainerInnerBinding innerPanel) {
        this.root = root;
        this.content = content;
        this.innerPanel = innerPanel;
    }

    public static ContainerBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.containerPanel;
            // The panel is located by the containerPanel ID, and ContainerInnerBinding.bind is
            // then run on it. That nested bind does its own lookups on the panel subtree.
            View innerPanel = ViewBindings.findChildViewById(view, id);
            if (innerPanel != null) {
                ContainerInnerBinding innerPanelBinding = ContainerInnerBinding.bind(innerPanel);
                return new ContainerBinding((CoordinatorLayout) view, content, innerPanelBinding);
            }
        }
        // Reached only when content or the panel is missing; id names whichever of the two failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.container, parent, false);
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
