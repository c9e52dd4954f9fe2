package preference

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats amounts, rates and dates the way the settings ask. */
class FormatController(private val preferenceController: PreferenceController) {

    /** An amount with thousands separators, two decimals unless the settings round them (half up) away. */
    fun formatMoney(amount: Double): String =
        DecimalFormat(if (preferenceController.useDecimals()) "#,##0.00" else "#,##0")
            .apply { roundingMode = RoundingMode.HALF_UP }.format(amount)

    /** A plain number that reads back with toDouble: no separators, two to six decimals. */
    fun format(amount: Double): String = DecimalFormat("0.00####", DecimalFormatSymbols(Locale.US)).format(amount)

    fun formatAmount(amount: Double): String = formatMoney(amount)

    /** A rate keeps up to six decimals, without trailing zeros. */
    fun formatRate(rate: Double): String = DecimalFormat("0.######").format(rate)

    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
}
