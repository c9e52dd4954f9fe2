/*
 * Renders a label showing one unit of the source currency code against ? of the target code.
 */
package app.exchangerate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.currency.Currency

class ExchangeRateLabel(private val fromCurrency: Currency, private val toCurrency: Currency) {
    @Composable
    fun Content() {
        Text("汇率 (1 " + fromCurrency.code() + " = ? " + toCurrency.code() + ")")
    }
}
