/*
 * Binds the activity_backup layout, whose root is a CoordinatorLayout. It offers only a parentless
 * inflate, so this class never attaches the root to a container. bind finds the three children in
 * turn and creates the nested toolbar binding only after all three have been found.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;

/**
 * Binding for activity_backup: the toolbar, the backup button and the list of backups.
 */
public final class ActivityBackupBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    @NonNull
    public final AgToolbarBinding toolbar;
    @NonNull
    public final Button button;
    @NonNull
    public final ListView listView;

    private ActivityBackupBinding(CoordinatorLayout rootView, AgToolbarBinding toolbar, Button button,
                                  ListView listView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.button = button;
        this.listView = listView;
    }

    @NonNull
    public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are created for the root here; the caller attaches
        // the returned root itself.
        return bind(inflater.inflate(R.layout.activity_backup, null, false));
    }

    @NonNull
    public static ActivityBackupBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, toolbar, primary_button, then list_view, so
        // when the chain stops the exception names the view that was not found.
        int id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.primary_button;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.list_view;
                ListView listView = ViewBindings.findChildViewById(view, id);
                if (listView != null) {
                    // The cast requires a CoordinatorLayout root.
                    return new ActivityBackupBinding((CoordinatorLayout) view, AgToolbarBinding.bind(toolbar),
                            button, listView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
