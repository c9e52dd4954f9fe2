/*
 * Wraps an inflated exchange-rates content layout with a LinearLayout root, exposing a button and
 * a list view. bind looks up rates_button and then list_view, and either returns the binding or
 * throws naming the first absent id. Inflation is left to the caller.
 */
package com.norbelia.bookkeeping.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;

public final class ContentExchangeRatesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ListView listView;

    private ContentExchangeRatesBinding(@NonNull LinearLayout rootView,
                                        @NonNull Button button, @NonNull ListView listView) {
        this.rootView = rootView;
        this.button = button;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentExchangeRatesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Only this id differs from the accounts content binding, which finds its button by
            // accounts_button.
            id = R.id.rates_button;
            final Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.list_view;
            final ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new ContentExchangeRatesBinding((LinearLayout) rootView, button, listView);
        }
        // The message carries the full resource name, such as
        // com.norbelia.bookkeeping:id/list_view when the list is missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
