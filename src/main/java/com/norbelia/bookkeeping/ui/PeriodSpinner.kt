package com.norbelia.bookkeeping.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.entity.Period

/**
 * Picks the period the records are shown for: today, this week, month or year, or all time. A
 * choice is reported as the current period of that type; a custom period set from outside stays
 * listed and is reported again when its entry is picked again.
 */
class PeriodSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    private val types = listOf(Period.DAY, Period.WEEK, Period.MONTH, Period.YEAR, Period.ALL_TIME)
    private var period: Period? = null
    private var custom: Period? = null
    private var listener: ((Period) -> Unit)? = null
    private val labels = listOf(R.string.string_today, R.string.string_this_week, R.string.string_this_month,
        R.string.string_this_year, R.string.string_all_time_period).map { context.getString(it) }.toMutableList()

    init {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, labels)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The entry of the period already shown (also the one setPeriod selects) is no change.
                // The entry after the five types is the custom range, shown only while it is set.
                val type = types.getOrElse(position) { Period.CUSTOM }
                if (period?.type == type) return
                val picked = if (type == Period.CUSTOM) custom ?: return else Period.current(type)
                period = picked
                listener?.invoke(picked)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setPeriod(period: Period) {
        this.period = period
        if (labels.size > types.size) labels.removeAt(types.size)
        if (period.type == Period.CUSTOM) {
            custom = period
            labels.add("${period.firstDay} - ${period.lastDay}")
        }
        (adapter as ArrayAdapter<*>).notifyDataSetChanged()
        val position = if (period.type == Period.CUSTOM) types.size else types.indexOf(period.type)
        if (position >= 0) setSelection(position)
    }

    fun setOnPeriodSelectedListener(listener: (Period) -> Unit) {
        this.listener = listener
    }
}
