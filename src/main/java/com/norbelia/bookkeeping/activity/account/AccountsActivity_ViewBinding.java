/*
 * Connects an AccountsActivity to its layout in the constructor: the list view is stored on the
 * activity, row taps call onAccountClick with the row position, and add-button taps call
 * addAccount.
 */
package com.norbelia.bookkeeping.activity.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;

public class AccountsActivity_ViewBinding implements Unbinder {

    public AccountsActivity_ViewBinding(AccountsActivity target, View source) {

        // One lookup serves both the field and the item listener, and the description string names
        // both in the error raised if the view is absent.
        View listView = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onAccountClick'");
        target.listView = Utils.castView(listView, R.id.listView, "field 'listView'", ListView.class);
        ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onAccountClick(position);
            }
        });

        Utils.findRequiredView(source, R.id.btn_add_account, "method 'addAccount'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.addAccount();
            }
        });

    }


    public void unbind() {

    }
}
