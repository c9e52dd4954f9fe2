/*
 * Binds the transfer screen, inflated from R.layout.activity_transfer, into a CoordinatorLayout
 * root with two nested bindings: a toolbar from AgToolbarBinding and the form from
 * ContentTransferBinding. bind finds each included view by id and hands it to the matching nested
 * bind. As a result, the transfer form's six required child views are checked as part of this
 * call.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.norbelia.total.databinding.AgToolbarBinding;

public final class ActivityTransferBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AgToolbarBinding agToolbar;

    /**
     * Nested binding over the view with id content_transfer; its fields give the form's edit
     * texts, spinners and input layouts.
     */
    @NonNull
    public final ContentTransferBinding contentTransfer;

    private ActivityTransferBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AgToolbarBinding agToolbar,
                                    @NonNull ContentTransferBinding contentTransfer) {
        this.rootView = rootView;
        this.agToolbar = agToolbar;
        this.contentTransfer = contentTransfer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false here. Adding to the parent is
        // left to the attachToParent branch.
        View root = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ag_toolbar;
            final View agToolbar = ViewBindings.findChildViewById(rootView, id);
            if (agToolbar == null) {
                break missingId;
            }
            // Nested binds run in lookup order: the toolbar is bound before content_transfer is
            // even searched for.
            final AgToolbarBinding binding = AgToolbarBinding.bind(agToolbar);

            id = R.id.content_transfer;
            final View contentTransfer = ViewBindings.findChildViewById(rootView, id);
            if (contentTransfer == null) {
                break missingId;
            }
            // ContentTransferBinding.bind casts this view to LinearLayout, so the content_transfer
            // element must be one.
            final ContentTransferBinding content = ContentTransferBinding.bind(contentTransfer);

            return new ActivityTransferBinding((CoordinatorLayout) rootView, binding, content);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing ag_toolbar or content_transfer ends here. Failures inside the nested layouts
        // throw from their own bind instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
