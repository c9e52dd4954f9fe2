/*
 * Binds a coordinator-rooted list screen with a recycler view, a spinner and a toolbar. It has no
 * content view: the recycler view is the first required child. bind resolves the three children in
 * order and builds the binding only when all of them are present. Both inflate overloads inflate
 * the recyclerList layout and finish in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class RecyclerListBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final RecyclerView recyclerView;

    public final AppCompatSpinner spinner;

    public final Toolbar toolbar;

    private RecyclerListBinding(CoordinatorLayout root, RecyclerView recyclerView, AppCompatSpinner spinner, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    /**
     * Example: if the recycler view and spinner resolve but no toolbar is found, id holds the
     * toolbar ID, and the exception names that resource.
     */
    public static RecyclerListBinding bind(View view) {
        int id = Ids.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = Ids.spinner;
            // Looked up under the plain spinner ID and cast to AppCompatSpinner, so the layout's
            // view with that ID must be one.
            AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinner != null) {
                id = Ids.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    // The given view must be a CoordinatorLayout for this root cast to succeed.
                    return new RecyclerListBinding((CoordinatorLayout) view, recyclerView, spinner, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent is needed only when attachToParent is true; otherwise it just shapes
        // the layout params.
        View root = inflater.inflate(Layouts.recyclerList, parent, false);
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
