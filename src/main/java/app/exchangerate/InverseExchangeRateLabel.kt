/*
 * Renders the unprefixed label: one unit of the source code against ? of the target code.
 */
package app.exchangerate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.currency.Currency

class InverseExchangeRateLabel(private val fromCurrency: Currency, private val toCurrency: Currency) {
    @Composable
    fun Content() {
        Text("1 " + fromCurrency.code() + " = ? " + toCurrency.code())
    }
}
