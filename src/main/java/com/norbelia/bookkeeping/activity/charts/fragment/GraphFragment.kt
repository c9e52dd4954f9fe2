package com.norbelia.bookkeeping.activity.charts.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.databinding.FragmentGraphBinding
import com.norbelia.bookkeeping.report.chart.IMonthReport
import com.norbelia.total.fragment.AGBaseBindingFragment

/** Income and expense bars, one pair per month of the report. */
class GraphFragment : AGBaseBindingFragment<FragmentGraphBinding>(FragmentGraphBinding::inflate) {

    @JvmField
    var barChart: BarChart? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barChart = binding.chart
        val report = requireArguments().getParcelable<IMonthReport>(ARG_MONTH_REPORT) ?: return
        val incomes = BarDataSet(report.getIncomes().mapIndexed { i, v -> BarEntry(i.toFloat(), v.toFloat()) },
            getString(R.string.report_income))
        incomes.setColor(ContextCompat.getColor(requireContext(), R.color.b))
        val expenses = BarDataSet(report.getExpenses().mapIndexed { i, v -> BarEntry(i.toFloat(), v.toFloat()) },
            getString(R.string.report_expense))
        expenses.setColor(ContextCompat.getColor(requireContext(), R.color.f))
        val data = BarData(incomes, expenses)
        data.barWidth = 0.4f
        binding.chart.setData(data)
        binding.chart.groupBars(-0.5f, 0.2f, 0f)
    }

    companion object {
        private const val ARG_MONTH_REPORT = "arg_month_report"

        fun newInstance(report: IMonthReport) = GraphFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_MONTH_REPORT, report) }
        }
    }
}
