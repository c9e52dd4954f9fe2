/*
 * Binds a linear-layout screen that wraps a drawer layout, a nested navigation panel, a navigation
 * view, a period spinner and a toolbar. bind resolves them in that order and builds the binding
 * only after all five are found. The nested panel is bound as soon as it is located, so a failure
 * inside it is reported before the navigation view, spinner or toolbar are checked. inflate
 * inflates the drawer layout resource and hands the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.ui.PeriodSpinner;
import com.google.android.material.navigation.NavigationView;

import res.Ids;
import res.Layouts;

public final class DrawerBinding implements ViewBinding {
    private final LinearLayout root;

    public final DrawerLayout drawer;

    /**
     * Wraps the nested panel's own binding rather than the raw view, so its children are reached
     * through this field.
     */
    public final DrawerNavBinding navPanel;

    public final NavigationView navigation;

    public final PeriodSpinner periodSpinner;

    public final Toolbar toolbar;

    private DrawerBinding(LinearLayout root, DrawerLayout drawer, DrawerNavBinding navPanel,
            NavigationView navigation, PeriodSpinner periodSpinner, Toolbar toolbar) {
        this.root = root;
        this.drawer = drawer;
        this.navPanel = navPanel;
        this.navigation = navigation;
        this.periodSpinner = periodSpinner;
        this.toolbar = toolbar;
    }

    /**
     * Example: if the drawer and nav panel resolve but the navigation view does not, id equals the
     * navigation ID, the spinner and toolbar are never looked up, and the exception names the
     * navigation resource.
     */
    public static DrawerBinding bind(View view) {
        int id = Ids.drawer;
        DrawerLayout drawer = (DrawerLayout) ViewBindings.findChildViewById(view, id);
        if (drawer != null) {
            id = Ids.navPanel;
            View navPanel = ViewBindings.findChildViewById(view, id);
            if (navPanel != null) {
                // Runs before the remaining lookups, so any exception from DrawerNavBinding.bind
                // replaces the missing-view message of this method.
                DrawerNavBinding navPanelBinding = DrawerNavBinding.bind(navPanel);
                id = Ids.navigation;
                NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(view, id);
                if (navigation != null) {
                    id = Ids.periodSpinner;
                    // The view under this ID must be a PeriodSpinner, or the cast throws
                    // ClassCastException.
                    PeriodSpinner periodSpinner = (PeriodSpinner) ViewBindings.findChildViewById(view, id);
                    if (periodSpinner != null) {
                        id = Ids.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            return new DrawerBinding((LinearLayout) view, drawer, navPanelBinding, navigation, periodSpinner, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.drawer, parent, false);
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
