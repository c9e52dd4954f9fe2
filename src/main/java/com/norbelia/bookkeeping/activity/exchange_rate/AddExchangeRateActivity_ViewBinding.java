/*
 * Fills an AddExchangeRateActivity's fields from its layout in the constructor: a content view,
 * the source and target currency spinners, and the buy and sell inputs. No listeners are set, and
 * every lookup is required.
 */
package com.norbelia.bookkeeping.activity.exchange_rate;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelia.bookkeeping.R;

public class AddExchangeRateActivity_ViewBinding implements Unbinder {

    public AddExchangeRateActivity_ViewBinding(AddExchangeRateActivity target, View source) {

        target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.spinnerFromCurrency = Utils.castView(Utils.findRequiredView(source, R.id.spinner_from_currency, "field 'spinnerFromCurrency'"), R.id.spinner_from_currency, "field 'spinnerFromCurrency'", AppCompatSpinner.class);
        target.spinnerToCurrency = Utils.castView(Utils.findRequiredView(source, R.id.spinner_to_currency, "field 'spinnerToCurrency'"), R.id.spinner_to_currency, "field 'spinnerToCurrency'", AppCompatSpinner.class);
        // The buy and sell inputs are cast to EditText, so a differently typed view under these
        // ids fails the binding.
        target.etBuy = Utils.castView(Utils.findRequiredView(source, R.id.et_buy, "field 'etBuy'"), R.id.et_buy, "field 'etBuy'", EditText.class);
        target.etSell = Utils.castView(Utils.findRequiredView(source, R.id.et_sell, "field 'etSell'"), R.id.et_sell, "field 'etSell'", EditText.class);

    }


    public void unbind() {

    }
}
