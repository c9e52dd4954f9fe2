/*
 * Shows one month report as a list: newInstance stores the report in the fragment's arguments,
 * onCreate reads it back, and onViewCreated hands it to a MonthReportAdapter. Keeping it in
 * arguments lets the report come back when the system recreates the fragment.
 */
package com.norbelia.bookkeeping.activity.charts.fragment

import android.os.Bundle
import android.view.View
import com.norbelia.bookkeeping.databinding.FragmentSummaryBinding
import com.norbelia.bookkeeping.report.chart.IMonthReport
import com.norbelia.total.fragment.AGBaseBindingFragment
import adapter.MonthReportAdapter

class SummaryFragment : AGBaseBindingFragment<FragmentSummaryBinding>(
    FragmentSummaryBinding::inflate
) {

    private var monthReport: IMonthReport? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            monthReport = it.getParcelable(ARG_MONTH_REPORT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no stored report, the list gets no adapter here and stays empty.
        monthReport?.let {
            binding.listView.adapter = MonthReportAdapter(requireContext(), it)
        }
    }

    companion object {
        private const val ARG_MONTH_REPORT = "arg_month_report"

        fun newInstance(report: IMonthReport): SummaryFragment {
            val fragment = SummaryFragment()
            val args = Bundle()
            args.putParcelable(ARG_MONTH_REPORT, report)
            fragment.arguments = args
            return fragment
        }
    }
}
