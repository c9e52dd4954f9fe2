package com.norbelia.bookkeeping.activity.charts;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norbelia.bookkeeping.R;
import com.norbelia.bookkeeping.activity.charts.fragment.GraphFragment;
import com.norbelia.bookkeeping.activity.charts.fragment.SummaryFragment;
import com.norbelia.bookkeeping.adapter.GeneralViewPagerAdapter;
import com.norbelia.bookkeeping.databinding.ActivityChartsBinding;
import com.norbelia.bookkeeping.entity.Period;
import com.norbelia.bookkeeping.report.chart.MonthReport;

import controller.ExchangeRateController;
import controller.RecordController;
import kotlin.jvm.functions.Function1;
import preference.CurrencyController;
import statistics.SummaryCalculator;

/**
 * Income and expense month by month, in the default currency, over this year: as bars and as a
 * list.
 */
public class ChartsActivity extends Hilt_ChartsActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    public RecordController recordController;
    public ExchangeRateController exchangeRateController;
    public CurrencyController currencyController;

    public ChartsActivity() {
        super((Function1<LayoutInflater, ActivityChartsBinding>) ActivityChartsBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChartsBinding binding = (ActivityChartsBinding) getBinding();
        initCommonActionBar(binding.toolbar.agToolbar, getString(R.string.charts_title));
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        Period period = Period.Companion.current(Period.YEAR, new java.util.Date());
        MonthReport report = MonthReport.build(new SummaryCalculator(exchangeRateController),
                currencyController.readDefaultCurrency(), recordController.getRecordsForPeriod(period));
        GeneralViewPagerAdapter adapter = new GeneralViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(GraphFragment.Companion.newInstance(report), getString(R.string.tab_graph));
        adapter.addFragment(SummaryFragment.Companion.newInstance(report), getString(R.string.tab_summary));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
