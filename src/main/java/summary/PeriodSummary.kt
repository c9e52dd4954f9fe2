package summary

import com.norbelia.bookkeeping.entity.Period

/**
 * The totals of one period in one currency: income (first), expense as a negative amount
 * (second) and their balance (third).
 */
class PeriodSummary(
    val period: Period,
    val currency: String,
    val firstAmount: Double,
    val secondAmount: Double,
    val thirdAmount: Double,
)
