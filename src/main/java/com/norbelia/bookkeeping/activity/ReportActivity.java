/*
 * Rebuilds the report each time the spinner reports a type. update reads the period's records and
 * keeps those of that type. It groups them by category name into child rows, each in its record's
 * own currency, under a parent row whose total is converted to the default currency. update reads
 * the period, formatter and presenter that onCreate sets, so they must exist before the spinner's
 * first report. The summary header comes from ShortSummaryPresenter and covers every record of the
 * period, not only the chosen type.
 */
package com.norbelia.bookkeeping.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.adapter.RecordReportAdapter;
import com.norbelia.bookkeeping.databinding.ActivityReportBinding;
import com.norbelia.bookkeeping.entity.ExchangeRate;
import com.norbelia.bookkeeping.entity.Period;
import com.norbelia.bookkeeping.entity.RecordReportItem;
import com.norbelia.bookkeeping.entity.data.Record;
import com.norbelia.bookkeeping.ui.presenter.ShortSummaryPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import controller.ExchangeRateController;
import controller.RecordController;
import format.AmountFormatter;
import format.FormatOptions;
import kotlin.jvm.functions.Function1;
import preference.CurrencyController;
import settings.AppSettings;
import statistics.SummaryCalculator;

/**
 * The records of the "period" extra (this month without it) by category, expenses or incomes as
 * the spinner picks, each category with its total in the default currency; a tap opens its
 * records. The period's totals head the list.
 */
public class ReportActivity extends ReportActivityBase {

    /**
     * These are not set in this class. update reads all three, so they must be filled before the
     * spinner first reports a selection.
     */
    public RecordController recordController;
    public ExchangeRateController exchangeRateController;
    public CurrencyController currencyController;

    private ActivityReportBinding binding;
    private ShortSummaryPresenter presenter;
    private AmountFormatter formatter;
    private Period period;

    public ReportActivity() {
        super((Function1<LayoutInflater, ActivityReportBinding>) ActivityReportBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast matches the ActivityReportBinding::inflate function that the constructor passes
        // up.
        binding = (ActivityReportBinding) getBinding();
        initCommonActionBar(binding.toolbar, getString(R.string.report_title));
        period = (Period) getIntent().getSerializableExtra("period");
        // Without the extra, the report falls back to the MONTH period around today's date.
        if (period == null) period = Period.Companion.current(Period.MONTH, new java.util.Date());
        formatter = new AmountFormatter(new FormatOptions(AppSettings.Companion.getInstance().loadConfig()));
        presenter = new ShortSummaryPresenter(this, formatter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Arrays.asList(getString(R.string.report_expense), getString(R.string.report_income))));
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first entry, expenses, and any other position means incomes. A
                // Spinner reports its first selection once laid out, so the expense report appears
                // without a tap.
                update(position == 0 ? Record.TYPE_EXPENSE : Record.TYPE_INCOME);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reads the records again and builds a new adapter on each call, so switching type never
     * reuses the last type's rows.
     */
    private void update(int type) {
        String currency = currencyController.readDefaultCurrency();
        List<Record> records = recordController.getRecordsForPeriod(period);
        Map<String, Double> totals = new LinkedHashMap<>();
        Map<String, List<RecordReportItem.ChildRow>> children = new HashMap<>();
        for (Record record : records) {
            if (record.getType() != type) continue;
            // Incomes count as positive and everything else as negative, so a 12.5 expense shows
            // as -12.5 in its row and in its total.
            double sign = record.isIncome() ? 1 : -1;
            // Records without a category are grouped under the empty name.
            String category = record.getCategory() == null ? "" : record.getCategory().getName();
            if (!children.containsKey(category)) children.put(category, new ArrayList<>());
            // The child row is added before any rate lookup, so a record without a rate still
            // appears in the list, in its own currency.
            children.get(category).add(new RecordReportItem.ChildRow(record.getTitle(),
                    formatter.formatSignedAmount(sign * record.getFullPrice(), record.getCurrency())));
            ExchangeRate rate = record.getCurrency().equals(currency) ? null
                    : exchangeRateController.getExchangeRate(record.getCurrency(), currency);
            // A record with no rate to the default currency is left out of the totals.
            if (record.getCurrency().equals(currency) || rate != null) {
                // A 10 USD expense whose rate amount to the default currency is 7.2 adds -10 × 7.2
                // = -72 to its category. A record already in the default currency is multiplied by
                // 1.
                double amount = sign * record.getFullPrice() * (rate == null ? 1 : rate.getAmount());
                Double total = totals.get(category);
                // A category's first amount starts from 0.
                totals.put(category, (total == null ? 0 : total) + amount);
            }
        }
        List<RecordReportItem> items = new ArrayList<>();
        HashMap<RecordReportItem.ParentRow, List<RecordReportItem.ChildRow>> childrenByParent = new HashMap<>();
        // The parent rows follow the children map, a HashMap, so categories come in no fixed
        // order. The totals map keeps insertion order, but it is only looked up here.
        for (Map.Entry<String, List<RecordReportItem.ChildRow>> entry : children.entrySet()) {
            // A category in which no record had a rate has no total, so its parent row shows 0.
            Double total = totals.get(entry.getKey());
            RecordReportItem.ParentRow row = new RecordReportItem.ParentRow(entry.getKey(),
                    formatter.formatSignedAmount(total == null ? 0 : total, currency), false);
            items.add(row);
            // The adapter finds each parent's children through this map.
            childrenByParent.put(row, entry.getValue());
        }
        // A new summary view is made on each update, and its ViewHolder reaches the adapter as the
        // view's tag.
        View summary = presenter.createView(true, null);
        presenter.update(new SummaryCalculator(exchangeRateController).calculate(currency, period, records), null, null);
        binding.recyclerView.setAdapter(new RecordReportAdapter(this, items, childrenByParent,
                (ShortSummaryPresenter.ViewHolder) summary.getTag()));
    }
}
