/*
 * Shows the preference screen in a fragment and fills its lists from the controllers when it is
 * created. The account list shows account titles with their ids as values, and the currency list
 * uses each currency code as both title and value. The default account is written as a long under
 * its own key instead of being left to the list. The decimals switch is copied into AppSettings as
 * well as stored. The activity sets RESULT_OK at once, so its caller sees OK whether or not
 * anything changed.
 */
package com.norbelia.bookkeeping.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.databinding.ActivitySettingsBinding;
import com.norbelia.bookkeeping.entity.data.Account;

import java.util.List;

import controller.AccountController;
import kotlin.jvm.functions.Function1;
import preference.CurrencyController;
import preference.PreferenceController;
import settings.AppSettings;

/** The settings: default account, default currency and whether amounts show decimals. */
public class SettingsActivity extends SettingsActivityBase {

    public SettingsActivity() {
        super((Function1<LayoutInflater, ActivitySettingsBinding>) ActivitySettingsBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = (ActivitySettingsBinding) getBinding();
        initCommonActionBar(binding.agToolbar.agToolbar, getString(R.string.settings_title));
        // The fragment is added only on a first start, because after a recreation the fragment
        // manager restores it and a new one would just replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new SettingsFragment())
                    .commit();
        }
        // The screens behind reread what the settings change.
        setResult(RESULT_OK);
    }

    public static class SettingsFragment extends SettingsFragmentBase {

        /**
         * These are not set in this class. onCreatePreferences reads all three, so they must be
         * set before it runs.
         */
        AccountController accountController;
        CurrencyController currencyController;
        PreferenceController preferenceController;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // This must come before setPreferencesFromResource, so the screen reads and writes the
            // file named by PreferenceController instead of the default file.
            getPreferenceManager().setSharedPreferencesName(PreferenceController.NAME);
            setPreferencesFromResource(R.xml.preferences, rootKey);

            ListPreference account = findPreference(PreferenceController.KEY_DEFAULT_ACCOUNT);
            List<Account> accounts = accountController.readActiveAccounts();
            // Titles and ids share an index, so entry i stands for accounts.get(i). With no active
            // accounts, both lists are empty.
            String[] titles = new String[accounts.size()];
            String[] ids = new String[accounts.size()];
            for (int i = 0; i < accounts.size(); i++) {
                titles[i] = accounts.get(i).getTitle();
                ids[i] = String.valueOf(accounts.get(i).getId());
            }
            account.setEntries(titles);
            account.setEntryValues(ids);
            Account defaultAccount = accountController.readDefaultAccount();
            // With no default account, the list starts with no value chosen.
            if (defaultAccount != null) account.setValue(String.valueOf(defaultAccount.getId()));
            // The id is kept as a number, so the list does not store its string itself.
            account.setOnPreferenceChangeListener((preference, value) -> {
                preferenceController.getPreferences().edit()
                        .putLong(PreferenceController.KEY_DEFAULT_ACCOUNT, Long.parseLong((String) value)).apply();
                ((ListPreference) preference).setValue((String) value);
                // Returning false stops the list's own change handling. Long.parseLong only ever
                // sees entry values that were written from account ids with String.valueOf.
                return false;
            });

            ListPreference currency = findPreference(PreferenceController.KEY_DEFAULT_CURRENCY);
            String[] currencies = currencyController.readAll().toArray(new String[0]);
            currency.setEntries(currencies);
            currency.setEntryValues(currencies);
            // The currency list has no change listener, so it stores the chosen code itself.
            currency.setValue(currencyController.readDefaultCurrency());

            SwitchPreferenceCompat decimals = findPreference(PreferenceController.KEY_USE_DECIMALS);
            decimals.setOnPreferenceChangeListener((preference, value) -> {
                AppSettings.Companion.getInstance().setUseDecimals((Boolean) value);
                // Returning true lets the switch store the value as well, so the preference file
                // and AppSettings hold the same setting.
                return true;
            });
        }
    }
}
