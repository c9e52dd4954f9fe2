/*
 * Connects the activity_exchange_rates layout to a toolbar binding and a nested
 * ContentExchangeRatesBinding beneath a CoordinatorLayout root. inflate produces the view tree and
 * bind resolves the toolbar and then content_exchange_rates, throwing on the first one absent.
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

public final class ActivityExchangeRatesBinding implements ViewBinding {
    public final ContentExchangeRatesBinding content;
    private final CoordinatorLayout rootView;
    @NonNull
    public final AgToolbarBinding toolbar;

    private ActivityExchangeRatesBinding(@NonNull CoordinatorLayout rootView, @NonNull AgToolbarBinding toolbar, @NonNull ContentExchangeRatesBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
    }

    @NonNull
    public static ActivityExchangeRatesBinding bind(@NonNull View view) {
        // A missing toolbar leaves i at the toolbar id and skips the content lookup entirely.
        int i = R.id.toolbar;
        View childViewById = ViewBindings.findChildViewById(view, i);
        if (childViewById != null) {
            AgToolbarBinding toolbarBinding = AgToolbarBinding.bind(childViewById);
            int i2 = R.id.content_exchange_rates;
            View childViewById2 = ViewBindings.findChildViewById(view, i2);
            if (childViewById2 != null) {
                // The content child is handed to its own binding class rather than searched here.
                return new ActivityExchangeRatesBinding((CoordinatorLayout) view, toolbarBinding, ContentExchangeRatesBinding.bind(childViewById2));
            }
            // Toolbar present, content absent: the message then names content_exchange_rates.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityExchangeRatesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Used when no parent is known; the root is neither given parent layout params nor
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityExchangeRatesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Because attachToRoot is false, the returned view is the inflated root rather than
        // viewGroup, which is what bind expects; attaching is the z branch's job.
        View inflate = layoutInflater.inflate(R.layout.activity_exchange_rates, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
