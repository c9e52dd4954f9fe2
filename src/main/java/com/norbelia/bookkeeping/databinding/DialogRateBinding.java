/*
 * Exposes a LinearLayout root through the ViewBinding interface, with neither inflate nor bind;
 * getRoot returns the stored field unchanged.
 */
package com.norbelia.bookkeeping.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRateBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
