/*
 * Renders the target-currency picker, a read-only field showing the currency's display name that
 * anchors a dropdown of the given currencies, with its open flag read via getToExpanded and
 * cleared via setToExpanded.
 */
package app.exchangerate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.currency.Currency

/**
 * Same as CurrencySelectionBox, but for the target currency: it uses the To accessors and the
 * toCurrency label.
 */
class SecondCurrencySelectionBox(private val currency: Currency, private val expanded: MutableState<Boolean>, private val currencies: List<Currency>, private val onCurrencySelected: (Currency) -> Unit) {
    private fun closeDropdown(expanded: MutableState<Boolean>) { expanded.setToExpanded(false) }
    /**
     * Reports the chosen item before clearing the open flag; a dismissal clears it without
     * reporting anything.
     */
    private fun selectAndClose(onSelect: (Currency) -> Unit, item: Currency, expanded: MutableState<Boolean>) { onSelect.invoke(item); expanded.setToExpanded(false) }
    // The field is read-only, so typed input is ignored.
    private fun acceptText(it: String) { }
    
    /**
     * Callable only inside an ExposedDropdownMenuBox, whose scope supplies menuAnchor and
     * ExposedDropdownMenu.
     */
    @Composable
    fun ExposedDropdownMenuBoxScope.DropdownBoxContent() {
        val s = currency.displayName()
        // menuAnchor positions the dropdown against this full-width field.
        val m1 = Modifier.menuAnchor().fillMaxWidth()
        TextField(value = s, onValueChange = { acceptText(it) }, modifier = m1,
            readOnly = true, label = ExchangeRateSingletons.toCurrency,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.getToExpanded()) })
        ExposedDropdownMenu(expanded = expanded.getToExpanded(), onDismissRequest = { closeDropdown(expanded) }) {
            // Each currency becomes one item labelled with its display name; an empty list gives
            // an empty menu.
            currencies.forEach { item -> DropdownMenuItem(text = { Text(item.displayName()) }, onClick = { selectAndClose(onCurrencySelected, item, expanded) }) }
        }
    }
}
