/*
 * Composable that renders the given currency's code as plain text.
 */
package app.exchangerate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.currency.Currency

class CalculatorCodeText(private val currency: Currency) {
    @Composable
    fun Content() {
        Text(currency.code())
    }
}
