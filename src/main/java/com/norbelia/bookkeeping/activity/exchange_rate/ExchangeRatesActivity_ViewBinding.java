package com.norbelia.bookkeeping.activity.exchange_rate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.norbelia.bookkeeping.R;

public class ExchangeRatesActivity_ViewBinding implements Unbinder {

    public ExchangeRatesActivity_ViewBinding(ExchangeRatesActivity target, View source) {

        View listView = c_2.b(source, R.id.listView, "field 'listView' and method 'addExchangeRateOnBaseOfExisted'");
        target.listView = c_2.a(listView, R.id.listView, "field 'listView'", ListView.class);
        ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.addExchangeRateOnBaseOfExisted(position);
            }
        });

        // The add button gets only a click listener and is kept in no field.
        c_2.b(source, R.id.btn_add_exchange_rate, "method 'addExchangeRate'").setOnClickListener(new b_2() {
            public void a(View clicked) {
                target.addExchangeRate();
            }
        });

    }


    public void a() {

    }
}
