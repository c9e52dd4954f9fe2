/*
 * Binds a coordinator-rooted screen with a content view, a tab layout and a view pager. bind
 * resolves those three in order and builds the binding only once each is found, so its fields are
 * non-null. The inflate overloads inflate the tabPager layout and pass the root to bind. The plain
 * tabs and pager IDs are used here, unlike FabTabPagerBinding's fab-specific ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import res.Ids;
import res.Layouts;

public final class TabPagerBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View content;

    public final TabLayout tabs;

    public final ViewPager pager;

    private TabPagerBinding(CoordinatorLayout root, View content, TabLayout tabs, ViewPager pager) {
        this.root = root;
        this.content = content;
        this.tabs = tabs;
        this.pager = pager;
    }

    /**
     * Example: with content and tabs present but no pager, id ends at the pager ID and the
     * exception names it. A view under these IDs with the wrong type throws ClassCastException at
     * the cast instead.
     */
    public static TabPagerBinding bind(View view) {
        int id = Ids.content;
        View content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = Ids.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabs != null) {
                id = Ids.pager;
                ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (pager != null) {
                    return new TabPagerBinding((CoordinatorLayout) view, content, tabs, pager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout params during inflation; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(Layouts.tabPager, parent, false);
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
