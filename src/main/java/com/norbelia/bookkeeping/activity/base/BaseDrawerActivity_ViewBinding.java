/*
 * Assigns a BaseDrawerActivity's drawer layout and navigation view from its layout; both are
 * required, so a layout missing either id fails during binding.
 */
package com.norbelia.bookkeeping.activity.base;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;
import com.google.android.material.navigation.NavigationView;

public class BaseDrawerActivity_ViewBinding implements Unbinder {

    public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target, View source) {

        // drawer is package-private in the activity, and this class can set it because both sit in
        // the same package.
        target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'", NavigationView.class);

    }


    public void unbind() {

    }
}
