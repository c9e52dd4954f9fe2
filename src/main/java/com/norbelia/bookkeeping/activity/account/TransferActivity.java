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
import com.norbelia.bookkeeping.databinding.ActivityTransferBinding;
import com.norbelia.bookkeeping.entity.data.Account;
import com.norbelia.bookkeeping.entity.data.Transfer;

import java.util.ArrayList;
import java.util.List;

import controller.AccountController;
import controller.TransferController;
import kotlin.jvm.functions.Function1;

/**
 * Moves money from one account to another. Each side takes its amount in its account's currency;
 * with the to-amount left empty both accounts must share a currency and it equals the from-amount.
 */
public class TransferActivity extends TransferActivityBase {

    View contentView;
    AppCompatSpinner spinnerFrom;
    AppCompatSpinner spinnerTo;
    EditText etFromAmount;
    EditText etToAmount;
    public TransferController transferController;
    public AccountController accountController;

    private List<Account> accounts;

    public TransferActivity() {
        super((Function1<LayoutInflater, ActivityTransferBinding>) ActivityTransferBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransferBinding binding = (ActivityTransferBinding) getBinding();
        initCommonActionBar(binding.agToolbar.agToolbar, getString(R.string.transfer_title));
        contentView = binding.contentTransfer.getRoot();
        spinnerFrom = binding.contentTransfer.firstSpinner;
        spinnerTo = binding.contentTransfer.secondSpinner;
        etFromAmount = binding.contentTransfer.firstEditText;
        etToAmount = binding.contentTransfer.secondEditText;
        binding.contentTransfer.firstLayout.setHint(getString(R.string.amount_from_hint));
        binding.contentTransfer.secondLayout.setHint(getString(R.string.amount_to_hint));
        accounts = accountController.readActiveAccounts();
        List<String> titles = new ArrayList<>();
        for (Account account : accounts) titles.add(account.getTitle() + " (" + account.getCurrency() + ")");
        spinnerFrom.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titles));
        spinnerTo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titles));
        if (accounts.size() > 1) spinnerTo.setSelection(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            transfer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void transfer() {
        int fromPosition = spinnerFrom.getSelectedItemPosition();
        int toPosition = spinnerTo.getSelectedItemPosition();
        if (fromPosition < 0 || toPosition < 0 || fromPosition == toPosition) {
            etFromAmount.setError(getString(R.string.error_same_account));
            return;
        }
        Account from = accounts.get(fromPosition);
        Account to = accounts.get(toPosition);
        Double fromAmount = parseAmount(etFromAmount);
        if (fromAmount == null) {
            etFromAmount.setError(getString(R.string.error_amount));
            return;
        }
        Double toAmount = etToAmount.getText().toString().trim().isEmpty()
                && from.getCurrency().equals(to.getCurrency()) ? fromAmount : parseAmount(etToAmount);
        if (toAmount == null) {
            etToAmount.setError(getString(R.string.error_amount));
            return;
        }
        transferController.insert(new Transfer(-1, System.currentTimeMillis(), from.getId(), to.getId(),
                fromAmount, 0, toAmount, 0));
        setResult(RESULT_OK);
        finish();
    }

    /** A positive amount, or null. */
    private static Double parseAmount(EditText editText) {
        try {
            double amount = Double.parseDouble(editText.getText().toString().trim());
            return amount > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
