package statistics

import com.norbelia.bookkeeping.entity.Period
import com.norbelia.bookkeeping.entity.data.Record
import controller.ExchangeRateController
import summary.PeriodSummary

/** Totals the records of a period in one currency, converting the others through the stored rates. */
class SummaryCalculator(private val rateController: ExchangeRateController) {

    /** Records in a currency with no rate to [currency] are left out of the totals. */
    fun calculate(currency: String, period: Period, records: List<Record>): PeriodSummary {
        var income = 0.0
        var expense = 0.0
        for (record in records) {
            val rate = if (record.currency == currency) 1.0
            else rateController.getExchangeRate(record.currency, currency)?.amount ?: continue
            if (record.isIncome) income += record.fullPrice * rate else expense += record.fullPrice * rate
        }
        return PeriodSummary(period, currency, income, -expense, income - expense)
    }
}
