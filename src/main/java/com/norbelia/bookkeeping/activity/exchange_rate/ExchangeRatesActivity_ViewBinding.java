/*
 * Connects an ExchangeRatesActivity to its layout: it stores the list view, sends row taps to
 * addExchangeRateOnBaseOfExisted with the row position, and sends add-button taps to
 * addExchangeRate.
 */
package com.norbelia.bookkeeping.activity.exchange_rate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;

public class ExchangeRatesActivity_ViewBinding implements Unbinder {

    public ExchangeRatesActivity_ViewBinding(ExchangeRatesActivity target, View source) {

        // A single list lookup serves both the field and the item listener, so a missing listView
        // fails before either is set.
        View listView = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'addExchangeRateOnBaseOfExisted'");
        target.listView = Utils.castView(listView, R.id.listView, "field 'listView'", ListView.class);
        ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.addExchangeRateOnBaseOfExisted(position);
            }
        });

        // The add button is not kept as a field; it is looked up only to attach a debouncing
        // listener that drops rapid repeat clicks.
        Utils.findRequiredView(source, R.id.btn_add_exchange_rate, "method 'addExchangeRate'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.addExchangeRate();
            }
        });

    }


    public void unbind() {

    }
}
