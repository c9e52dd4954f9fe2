package com.norbelia.bookkeeping.report.chart

import android.os.Parcelable
import java.util.Date

/** Income and expense totals month by month; the three lists run in step, oldest month first. */
interface IMonthReport : Parcelable {
    fun getMonths(): List<Date>
    fun getIncomes(): List<Double>
    fun getExpenses(): List<Double>
}
