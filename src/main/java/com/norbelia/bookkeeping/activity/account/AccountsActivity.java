package com.norbelia.bookkeeping.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.activity.account.edit.EditAccountActivity;
import com.norbelia.bookkeeping.databinding.ActivityAccountsBinding;
import com.norbelia.bookkeeping.entity.data.Account;

import java.util.List;

import adapter.AccountAdapter;
import controller.AccountController;
import db.BackupManager;
import kotlin.jvm.functions.Function1;
import preference.FormatController;

/** The active accounts with their current sums; a tap opens the account, the button adds one. */
public class AccountsActivity extends AccountActivityBase {

    private static final int REQUEST_CHANGE = 1;

    ListView listView;
    public AccountController accountController;
    public BackupManager backupManager;
    public FormatController formatController;

    private List<Account> accounts;

    public AccountsActivity() {
        super((Function1<LayoutInflater, ActivityAccountsBinding>) ActivityAccountsBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountsBinding binding = (ActivityAccountsBinding) getBinding();
        initCommonActionBar(binding.toolbar.agToolbar, getString(R.string.accounts_title));
        listView = binding.content.listView;
        listView.setOnItemClickListener((parent, view, position, id) -> onAccountClick(position));
        binding.content.button.setOnClickListener(v -> addAccount());
        update();
    }

    private void update() {
        accounts = accountController.readActiveAccounts();
        listView.setAdapter(new AccountAdapter(this, accounts, formatController));
    }

    void onAccountClick(int position) {
        Intent intent = new Intent(this, EditAccountActivity.class);
        intent.putExtra(EditAccountActivity.KEY_ACCOUNT, (android.os.Parcelable) accounts.get(position));
        startActivityForResult(intent, REQUEST_CHANGE);
    }

    void addAccount() {
        startActivityForResult(new Intent(this, AddAccountActivity.class), REQUEST_CHANGE);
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
