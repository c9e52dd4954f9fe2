package com.norbelia.bookkeeping.activity.exchange_rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.databinding.ActivityAddExchangeRateBinding;
import com.norbelia.bookkeeping.entity.ExchangeRate;
import com.norbelia.bookkeeping.entity.ExchangeRatePair;

import java.util.ArrayList;
import java.util.List;

import controller.ExchangeRateController;
import kotlin.jvm.functions.Function1;
import preference.CurrencyController;
import preference.FormatController;

/**
 * Saves the rate between two currencies: what one unit of the first buys and sells for in the
 * second. Started with [KEY_PAIR] it shows that stored pair, and saving replaces it.
 */
public class AddExchangeRateActivity extends Hilt_AddExchangeRateActivity {

    public static final String KEY_PAIR = "key_pair";

    View contentView;
    AppCompatSpinner spinnerFromCurrency;
    AppCompatSpinner spinnerToCurrency;
    EditText etBuy;
    EditText etSell;
    public ExchangeRateController exchangeRateController;
    public CurrencyController currencyController;
    public FormatController formatController;

    private List<String> currencies;

    public AddExchangeRateActivity() {
        super((Function1<LayoutInflater, ActivityAddExchangeRateBinding>) ActivityAddExchangeRateBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddExchangeRateBinding binding = (ActivityAddExchangeRateBinding) getBinding();
        initCommonActionBar(binding.toolbar.agToolbar, getString(R.string.add_rate_title));
        contentView = binding.formLayout;
        spinnerFromCurrency = binding.fromCurrencySpinner;
        spinnerToCurrency = binding.toCurrencySpinner;
        etBuy = binding.amountInput;
        etSell = binding.rateInput;
        etBuy.setHint(R.string.buy_hint);
        etSell.setHint(R.string.sell_hint);
        currencies = new ArrayList<>(currencyController.readAll());
        String[] pair = getIntent().getStringArrayExtra(KEY_PAIR);
        if (pair != null) {
            for (String currency : pair) if (!currencies.contains(currency)) currencies.add(currency);
        }
        spinnerFromCurrency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, currencies));
        spinnerToCurrency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, currencies));
        if (pair != null) {
            spinnerFromCurrency.setSelection(currencies.indexOf(pair[0]));
            spinnerToCurrency.setSelection(currencies.indexOf(pair[1]));
            ExchangeRate buy = exchangeRateController.getExchangeRate(pair[0], pair[1]);
            ExchangeRate sell = exchangeRateController.getExchangeRate(pair[1], pair[0]);
            if (buy != null) etBuy.setText(formatController.formatRate(buy.getAmount()));
            if (sell != null) etSell.setText(formatController.formatRate(1 / sell.getAmount()));
        } else if (currencies.size() > 1) {
            spinnerToCurrency.setSelection(1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void save() {
        String from = (String) spinnerFromCurrency.getSelectedItem();
        String to = (String) spinnerToCurrency.getSelectedItem();
        if (from == null || from.equals(to)) {
            etBuy.setError(getString(R.string.error_same_currency));
            return;
        }
        Double buy = parseRate(etBuy);
        if (buy == null) {
            etBuy.setError(getString(R.string.error_amount));
            return;
        }
        // Without a sell amount the pair sells at the price it buys.
        Double sell = etSell.getText().toString().trim().isEmpty() ? buy : parseRate(etSell);
        if (sell == null) {
            etSell.setError(getString(R.string.error_amount));
            return;
        }
        exchangeRateController.insert(new ExchangeRatePair(from, to, buy, sell));
        setResult(RESULT_OK);
        finish();
    }

    /** A positive rate, or null. */
    private static Double parseRate(EditText editText) {
        try {
            double rate = Double.parseDouble(editText.getText().toString().trim());
            return rate > 0 ? rate : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
