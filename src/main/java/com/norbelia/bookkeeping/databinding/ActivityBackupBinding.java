package com.norbelia.bookkeeping.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no child view fields; the root is all it exposes.
 */
public final class ActivityBackupBinding implements ViewBinding {
    private CoordinatorLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
