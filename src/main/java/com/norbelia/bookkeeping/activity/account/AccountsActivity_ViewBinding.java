package com.norbelia.bookkeeping.activity.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.norbelia.bookkeeping.R;

public class AccountsActivity_ViewBinding implements Unbinder {

    /**
     * Views are written straight into AccountsActivity fields, so listView must stay non-private
     * and in this package.
     */
    public AccountsActivity_ViewBinding(AccountsActivity target, View source) {

        View listView = c_2.b(source, R.id.listView, "field 'listView' and method 'onAccountClick'");
        target.listView = c_2.a(listView, R.id.listView, "field 'listView'", ListView.class);
        ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onAccountClick(position);
            }
        });

        c_2.b(source, R.id.btn_add_account, "method 'addAccount'").setOnClickListener(new b_2() {
            public void a(View clicked) {
                target.addAccount();
            }
        });

    }


    public void a() {

    }
}
