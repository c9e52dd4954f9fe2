/*
 * Binds a coordinator-rooted screen with a content view, a floating action button, a tab strip and
 * a view pager. bind resolves them in that order and stops at the first ID it cannot find. Both
 * inflate overloads end in bind after inflating the fabTabPager layout. The tabs and pager are
 * looked up under fab-specific IDs, not the plain tabs and pager IDs that TabPagerBinding uses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import res.Ids;
import res.Layouts;

public final class FabTabPagerBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View content;

    public final FloatingActionButton fab;

    public final TabLayout tabs;

    public final ViewPager pager;

    private FabTabPagerBinding(CoordinatorLayout root, View content, FloatingActionButton fab, TabLayout tabs, ViewPager pager) {
        this.root = root;
        this.content = content;
        this.fab = fab;
        this.tabs = tabs;
        this.pager = pager;
    }

    /**
     * Four lookups run in sequence; for example, with content and the button present but no tab
     * strip, id stays at the fabTabs ID and the pager lookup never runs.
     */
    public static FabTabPagerBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                id = Ids.fabTabs;
                // The view under the fabTabs ID must be a TabLayout, or the cast throws before the
                // null check.
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, id);
                if (tabs != null) {
                    id = Ids.fabPager;
                    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
                    if (pager != null) {
                        // Only reached with all four children found; the root cast requires the
                        // given view to be a CoordinatorLayout.
                        return new FabTabPagerBinding((CoordinatorLayout) view, content, fab, tabs, pager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FabTabPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FabTabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; it must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(Layouts.fabTabPager, parent, false);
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
