/*
 * Picks a format string by size: 10000 and up is divided by 10000, and 1000 and up by 1000. For
 * example, 25000 passes 2.5 to amountInTenThousands.
 */
package records

import android.content.Context
import bookkeeping.StringRes

object AmountFormatter {

    fun formatAmount(context: Context, amount: Double): String {
        return when {
            amount >= 10000 -> context.getString(StringRes.amountInTenThousands, amount / 10000)
            amount >= 1000 -> context.getString(StringRes.amountInThousands, amount / 1000)
            else -> context.getString(StringRes.amountValue, amount)
        }
    }
}
