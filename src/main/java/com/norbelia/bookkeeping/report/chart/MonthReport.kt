/*
 * build groups records by the start of their calendar month and sorts the months.
 * SummaryCalculator then totals each month in the given currency. The month starts and the two
 * totals become three index-aligned lists. writeToParcel and CREATOR carry them as
 * epoch-millisecond longs and two double arrays, in the same order.
 */
package com.norbelia.bookkeeping.report.chart

import android.os.Parcel
import android.os.Parcelable
import com.norbelia.bookkeeping.entity.Period
import com.norbelia.bookkeeping.entity.data.Record
import statistics.SummaryCalculator
import java.util.Calendar
import java.util.Date

/** Income and expense (as a positive amount) of each month that has records, oldest first. */
class MonthReport(
    private val months: List<Date>,
    private val incomes: List<Double>,
    private val expenses: List<Double>,
) : IMonthReport {

    override fun getMonths() = months
    override fun getIncomes() = incomes
    override fun getExpenses() = expenses

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeLongArray(months.map { it.time }.toLongArray())
        parcel.writeDoubleArray(incomes.toDoubleArray())
        parcel.writeDoubleArray(expenses.toDoubleArray())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MonthReport> {
            override fun createFromParcel(parcel: Parcel) = MonthReport(
                parcel.createLongArray()!!.map { Date(it) },
                parcel.createDoubleArray()!!.toList(),
                parcel.createDoubleArray()!!.toList(),
            )

            override fun newArray(size: Int) = arrayOfNulls<MonthReport>(size)
        }

        /** Totals [records] month by month in [currency], converting through the stored rates. */
        @JvmStatic
        fun build(calculator: SummaryCalculator, currency: String, records: List<Record>): MonthReport {
            // Each key is the local 00:00 start of the record's month, so records of 3 and 28
            // March share a key. Months with no records get no entry.
            val byMonth = records.groupBy { Period.current(Period.MONTH, Date(it.time)).first }.toSortedMap()
            val summaries = byMonth.map { (month, monthRecords) ->
                calculator.calculate(currency, Period.current(Period.MONTH, month), monthRecords)
            }
            // The calculator's secondAmount is negated, so a month whose secondAmount is -40.0
            // lists 40.0 as its expense.
            return MonthReport(byMonth.keys.toList(), summaries.map { it.firstAmount }, summaries.map { -it.secondAmount })
        }
    }
}
