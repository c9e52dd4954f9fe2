package com.norbelia.bookkeeping.activity.exchange_rate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.databinding.ActivityExchangeRatesBinding;
import com.norbelia.bookkeeping.entity.ExchangeRatePair;

import java.util.List;

import adapter.ExchangeRateAdapter;
import controller.ExchangeRateController;
import kotlin.jvm.functions.Function1;
import preference.FormatController;

/** The stored exchange rates; a tap edits a rate, the button adds one. */
public class ExchangeRatesActivity extends Hilt_ExchangeRatesActivity {

    private static final int REQUEST_CHANGE = 1;

    ListView listView;
    public ExchangeRateController exchangeRateController;
    public FormatController formatController;

    private List<ExchangeRatePair> rates;

    public ExchangeRatesActivity() {
        super((Function1<LayoutInflater, ActivityExchangeRatesBinding>) ActivityExchangeRatesBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExchangeRatesBinding binding = (ActivityExchangeRatesBinding) getBinding();
        initCommonActionBar(binding.toolbar.agToolbar, getString(R.string.rates_title));
        listView = binding.content.listView;
        listView.setOnItemClickListener((parent, view, position, id) -> addExchangeRateOnBaseOfExisted(position));
        binding.content.button.setOnClickListener(v -> addExchangeRate());
        update();
    }

    private void update() {
        rates = exchangeRateController.readAll();
        listView.setAdapter(new ExchangeRateAdapter(this, rates, formatController));
    }

    void addExchangeRate() {
        startActivityForResult(new Intent(this, AddExchangeRateComposeActivity.class), REQUEST_CHANGE);
    }

    /** Opens the form filled with the tapped pair; saving replaces it. */
    void addExchangeRateOnBaseOfExisted(int position) {
        Intent intent = new Intent(this, AddExchangeRateActivity.class);
        intent.putExtra(AddExchangeRateActivity.KEY_PAIR, new String[]{
                rates.get(position).getFromCurrency(), rates.get(position).getToCurrency()});
        startActivityForResult(intent, REQUEST_CHANGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANGE && resultCode == RESULT_OK) {
            update();
            setResult(RESULT_OK);
        }
    }
}
