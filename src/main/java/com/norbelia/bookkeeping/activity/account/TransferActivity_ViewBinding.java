/*
 * Fills a TransferActivity's fields from its layout in the constructor: a content view, the source
 * and target spinners, and the two amount inputs; no listeners are attached here.
 */
package com.norbelia.bookkeeping.activity.account;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;

public class TransferActivity_ViewBinding implements Unbinder {

    public TransferActivity_ViewBinding(TransferActivity target, View source) {

        target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
        // Each castView checks the found view against the expected class, so a layout that puts
        // another widget type under one of these ids fails at bind time rather than later.
        target.spinnerFrom = Utils.castView(Utils.findRequiredView(source, R.id.spinner_from, "field 'spinnerFrom'"), R.id.spinner_from, "field 'spinnerFrom'", AppCompatSpinner.class);
        target.spinnerTo = Utils.castView(Utils.findRequiredView(source, R.id.spinner_to, "field 'spinnerTo'"), R.id.spinner_to, "field 'spinnerTo'", AppCompatSpinner.class);
        target.etFromAmount = Utils.castView(Utils.findRequiredView(source, R.id.et_from_amount, "field 'etFromAmount'"), R.id.et_from_amount, "field 'etFromAmount'", EditText.class);
        target.etToAmount = Utils.castView(Utils.findRequiredView(source, R.id.et_to_amount, "field 'etToAmount'"), R.id.et_to_amount, "field 'etToAmount'", EditText.class);

    }


    public void unbind() {

    }
}
