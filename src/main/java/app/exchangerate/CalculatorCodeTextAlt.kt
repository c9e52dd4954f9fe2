/*
 * Renders the given currency's code as a plain text composable.
 */
package app.exchangerate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.currency.Currency

class CalculatorCodeTextAlt(private val currency: Currency) {
    @Composable
    fun Content() {
        Text(currency.code())
    }
}
