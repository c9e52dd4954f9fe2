/*
 * Fills the input fields of an AddAccountActivity from its layout in the constructor; each lookup
 * is required, so a missing or wrongly typed view raises an error instead of leaving a field null.
 */
package com.norbelia.bookkeeping.activity.account;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;

public class AddAccountActivity_ViewBinding implements Unbinder {

    public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {

        // contentView is kept as a plain View, so it goes through no type cast.
        target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.etTitle = Utils.castView(Utils.findRequiredView(source, R.id.etTitle, "field 'etTitle'"), R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etInitSum = Utils.castView(Utils.findRequiredView(source, R.id.et_init_sum, "field 'etInitSum'"), R.id.et_init_sum, "field 'etInitSum'", EditText.class);
        target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", AppCompatSpinner.class);

    }


    public void unbind() {

    }
}
