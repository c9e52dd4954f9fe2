package com.norbelia.bookkeeping.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.databinding.ActivityAddAccountBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

import controller.AccountController;
import kotlin.jvm.functions.Function1;
import preference.CurrencyController;
import toast.ToastUtils;

/** Opens an account: a title, the sum it starts with and its currency. */
public class AddAccountActivity extends AddAccountActivityBase {

    View contentView;
    EditText etTitle;
    EditText etInitSum;
    AppCompatSpinner spinner;
    public AccountController accountController;
    public CurrencyController currencyController;

    public AddAccountActivity() {
        super((Function1<LayoutInflater, ActivityAddAccountBinding>) ActivityAddAccountBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddAccountBinding binding = (ActivityAddAccountBinding) getBinding();
        initCommonActionBar(binding.toolbar.agToolbar, getString(R.string.add_account_title));
        contentView = binding.content.getRoot();
        etTitle = binding.content.firstEditText;
        etInitSum = binding.content.secondEditText;
        spinner = binding.content.spinner;
        binding.content.firstLayout.setHint(getString(R.string.account_title_hint));
        binding.content.secondLayout.setHint(getString(R.string.init_sum_hint));
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                currencies(currencyController.readAll())));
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

    /** The currencies in use first, then every other ISO currency. */
    private static List<String> currencies(List<String> inUse) {
        List<String> all = new ArrayList<>();
        for (Currency currency : Currency.getAvailableCurrencies()) all.add(currency.getCurrencyCode());
        all.removeAll(inUse);
        Collections.sort(all);
        all.addAll(0, inUse);
        return all;
    }

    void save() {
        String title = etTitle.getText().toString().trim();
        if (title.isEmpty()) {
            etTitle.setError(getString(R.string.error_empty_title));
            return;
        }
        double initSum;
        try {
            String sum = etInitSum.getText().toString().trim();
            initSum = sum.isEmpty() ? 0 : Double.parseDouble(sum);
        } catch (NumberFormatException e) {
            etInitSum.setError(getString(R.string.error_amount));
            return;
        }
        if (accountController.insert(title, (String) spinner.getSelectedItem(), initSum) == null) {
            ToastUtils.show(R.string.string_error);
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
