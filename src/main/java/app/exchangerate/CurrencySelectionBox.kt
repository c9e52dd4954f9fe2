/*
 * Shows the current currency's display name in a read-only field that anchors a dropdown of the
 * given currencies. The open flag lives in a caller-owned MutableState, read through
 * getFromExpanded and written through setFromExpanded.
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

class CurrencySelectionBox(private val currency: Currency, private val expanded: MutableState<Boolean>, private val currencies: List<Currency>, private val onCurrencySelected: (Currency) -> Unit) {
    private fun closeDropdown(expanded: MutableState<Boolean>) { expanded.setFromExpanded(false) }
    /**
     * The selection callback runs before the menu is closed; a dismissal only clears the flag and
     * reports nothing.
     */
    private fun selectAndClose(onSelect: (Currency) -> Unit, item: Currency, expanded: MutableState<Boolean>) { onSelect.invoke(item); expanded.setFromExpanded(false) }
    // The field is read-only, so typed input is ignored.
    private fun acceptText(it: String) { }
    
    /**
     * Callable only inside an ExposedDropdownMenuBox, whose scope supplies menuAnchor and
     * ExposedDropdownMenu used below.
     */
    @Composable
    fun ExposedDropdownMenuBoxScope.DropdownBoxContent() {
        val s = currency.displayName()
        // menuAnchor ties the dropdown's position to this full-width field.
        val m1 = Modifier.menuAnchor().fillMaxWidth()
        TextField(value = s, onValueChange = { acceptText(it) }, modifier = m1,
            readOnly = true, label = ExchangeRateSingletons.fromCurrency,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.getFromExpanded()) })
        ExposedDropdownMenu(expanded = expanded.getFromExpanded(), onDismissRequest = { closeDropdown(expanded) }) {
            // Each currency becomes one item labelled with its display name; an empty list gives
            // an empty menu.
            currencies.forEach { item -> DropdownMenuItem(text = { Text(item.displayName()) }, onClick = { selectAndClose(onCurrencySelected, item, expanded) }) }
        }
    }
}
