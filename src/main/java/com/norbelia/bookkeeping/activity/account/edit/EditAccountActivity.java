package com.norbelia.bookkeeping.activity.account.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.activity.account.TransferActivity;
import com.norbelia.bookkeeping.adapter.GeneralViewPagerAdapter;
import com.norbelia.bookkeeping.databinding.ActivityEditAccountBinding;
import com.norbelia.bookkeeping.entity.data.Account;

import controller.AccountController;
import fragment.AccountDetailFragment;
import fragment.AccountOperationsFragment;
import kotlin.jvm.functions.Function1;

/** One account in two tabs, its details and its records and transfers; the button transfers money. */
public class EditAccountActivity extends Hilt_EditAccountActivity {

    public static final String KEY_ACCOUNT = "key_account";

    private static final int REQUEST_TRANSFER = 1;

    public AccountController accountController;

    public EditAccountActivity() {
        super((Function1<LayoutInflater, ActivityEditAccountBinding>) ActivityEditAccountBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditAccountBinding binding = (ActivityEditAccountBinding) getBinding();
        Account account = accountController.getById(
                ((Account) getIntent().getParcelableExtra(KEY_ACCOUNT)).getId());
        initCommonActionBar(binding.toolbar.agToolbar, account.getTitle());
        GeneralViewPagerAdapter adapter = new GeneralViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(AccountDetailFragment.Companion.newInstance(account), getString(R.string.tab_details));
        adapter.addFragment(AccountOperationsFragment.Companion.newInstance(account), getString(R.string.tab_operations));
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.addButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, TransferActivity.class), REQUEST_TRANSFER));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TRANSFER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            recreate();
        }
    }
}
