package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;

/**
 * Holds drawer_nav, the record list inside the drawer. Only the list is required; the filter
 * label, the two buttons and the empty view may be absent, and are then null.
 */
public final class DrawerNavBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    @Nullable
    public final TextView filterLabel;

    @Nullable
    public final Button insightsButton;

    @Nullable
    public final Button reportButton;

    @Nullable
    public final TextView emptyView;

    private DrawerNavBinding(LinearLayout root, RecyclerView recyclerView, TextView filterLabel, Button insightsButton, Button reportButton, TextView emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.filterLabel = filterLabel;
        this.insightsButton = insightsButton;
        this.reportButton = reportButton;
        this.emptyView = emptyView;
    }

    public static DrawerNavBinding bind(View view) {
        int id = Ids.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            return new DrawerNavBinding((LinearLayout) view, recyclerView,
                    (TextView) ViewBindings.findChildViewById(view, Ids.filterLabel),
                    (Button) ViewBindings.findChildViewById(view, Ids.insightsButton),
                    (Button) ViewBindings.findChildViewById(view, Ids.reportButton),
                    (TextView) ViewBindings.findChildViewById(view, Ids.emptyView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
