/*
 * Binds a coordinator-rooted layout that holds a content view and a frame layout. The frame is
 * looked up under the container ID, the same ID that FormBinding casts to LinearLayout, so the
 * expected type depends on which layout is being bound. inflate inflates the frame layout resource
 * and calls bind on the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class FrameBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View content;

    public final FrameLayout frame;

    private FrameBinding(CoordinatorLayout root, View content, FrameLayout frame) {
        this.root = root;
        this.content = content;
        this.frame = frame;
    }

    public static FrameBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.container;
            // Must be a FrameLayout in this layout, or the cast throws before the null check.
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame != null) {
                return new FrameBinding((CoordinatorLayout) view, content, frame);
            }
        }
        // id is the content ID if content is missing, and otherwise the container ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent, when given, supplies layout params and is required if
        // attachToParent is true.
        View root = inflater.inflate(Layouts.frame, parent, false);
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
