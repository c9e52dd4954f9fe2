package format

import java.math.RoundingMode
import java.text.DecimalFormat

/** Writes amounts with thousands separators, and with their currency where one is given. */
class AmountFormatter(options: FormatOptions) {

    private val format = DecimalFormat(if (options.decimals > 0) "#,##0." + "0".repeat(options.decimals) else "#,##0")
        .apply { roundingMode = RoundingMode.HALF_UP }

    fun format(amount: Double): String = format.format(amount)

    fun formatAmount(amount: Double, currency: String): String = "${format(amount)} $currency"

    /** Like [formatAmount], with a + before amounts above zero. */
    fun formatSignedAmount(amount: Double, currency: String): String =
        (if (amount > 0) "+" else "") + formatAmount(amount, currency)
}
