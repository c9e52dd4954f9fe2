package com.norbelia.bookkeeping.activity.account;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.norbelia.bookkeeping.R;

public class AddAccountActivity_ViewBinding implements Unbinder {

    /**
     * All four views are assigned directly, so these fields must stay non-private. contentView is
     * kept as a plain View.
     */
    public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {

        target.contentView = c_2.b(source, R.id.contentView, "field 'contentView'");
        target.etTitle = c_2.a(c_2.b(source, R.id.etTitle, "field 'etTitle'"), R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etInitSum = c_2.a(c_2.b(source, R.id.et_init_sum, "field 'etInitSum'"), R.id.et_init_sum, "field 'etInitSum'", EditText.class);
        target.spinner = c_2.a(c_2.b(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", AppCompatSpinner.class);

    }


    public void a() {

    }
}
