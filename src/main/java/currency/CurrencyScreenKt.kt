/*
 * Renders a currency converter that multiplies a typed amount by the ratio of the target
 * currency's usdExchangeRate to the source currency's. CurrencyScreen holds all the state: the two
 * selections, the amount text and the result. It passes each selection as a MutableState to
 * DropdownSelector, which writes the picked item into it before calling back, so the callback
 * computes with the new pair. The result is recomputed in each selector callback and in the text
 * field's onValueChange, and copying the result goes through VipUnlockUtils.checkUnlockAndRun like
 * the selector callbacks do.
 */
package currency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.VipUnlockUtils
import com.norbelia.total.viewmodel.AGCurrencyViewModel
import app.theme.AGEmpty
import app.resources.ResourceIds
import ui.login.AGBack

@Composable
fun CurrencyScreen(viewModel: AGCurrencyViewModel, activity: FragmentActivity) {
    // Read once per composition; the branch below decides between the converter and the empty
    // state from its size.
    val data = viewModel.data

    AGBack(
        title = ResourceIds.currencyConverter,
        content = {
            if (data.isNotEmpty() && data.size >= 2) {

                // Defaults to the first two entries. The guard above needs at least two entries,
                // so a list of one shows the empty state instead.
                val fromCurrency = remember { mutableStateOf(viewModel.data[0]) }
                // remember has no keys, so both selections keep their first values across
                // recompositions even if viewModel.data later holds different entries.
                val toCurrency = remember { mutableStateOf(viewModel.data[1]) }

                // Raw text of the field, kept as a String so partial or invalid input can be shown
                // while it is typed.
                var amount by remember { mutableStateOf("") }
                // Result shown below the field; 0.0 doubles as "nothing to show", see the check
                // further down.
                var convertedAmount by remember { mutableStateOf(0.0) }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The timestamp comes from the source currency only, so it changes when the
                    // source selection changes.
                    Text(
                        text = stringResource(
                            id = ResourceIds.lastUpdated,
                            fromCurrency.value.createdAt
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        // By the time this callback runs, DropdownSelector has already stored the
                        // new item in fromCurrency, which is why the lambda ignores item and reads
                        // fromCurrency.value.
                        DropdownSelector(
                            label = stringResource(id = ResourceIds.currencyFrom),
                            list = data,
                            selected = fromCurrency,
                            onItemChange = { item ->
                                VipUnlockUtils.checkUnlockAndRun(activity) {
                                    if (amount.isNotEmpty()) {
                                        // Factor = to / from; for example, from rate 0.5 and to
                                        // rate 2.0 give 4.0, so an amount of "3" converts to 12.0.
                                        val exchange =
                                            toCurrency.value.usdExchangeRate / fromCurrency.value.usdExchangeRate

                                        // Text that does not parse, such as "abc", yields null and
                                        // sets the result to 0.0, which hides the result row.
                                        val value = amount.toDoubleOrNull()
                                        convertedAmount = if (value != null) value * exchange else 0.0
                                    }
                                }
                            })
                        // Same recomputation as the source selector, but triggered by a change of
                        // target; toCurrency already holds the new item here.
                        DropdownSelector(
                            label = stringResource(id = ResourceIds.currencyTo),
                            list = data,
                            selected = toCurrency,
                            onItemChange = { item ->
                                VipUnlockUtils.checkUnlockAndRun(activity) {
                                    if (amount.isNotEmpty()) {
                                        val exchange =
                                            toCurrency.value.usdExchangeRate / fromCurrency.value.usdExchangeRate
                                        // Same computation as the source selector, written with
                                        // let and the elvis operator instead of an if.
                                        convertedAmount = amount.toDoubleOrNull()?.let { it * exchange } ?: 0.0
                                    }
                                }
                            })
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    // Every keystroke recomputes the result with the current pair, so the
                    // displayed value follows the text without a separate convert action.
                    OutlinedTextField(
                        value = amount,
                        onValueChange = { text ->
                            amount = text
                            if (amount.isNotEmpty()) {
                                val exchange =
                                    toCurrency.value.usdExchangeRate / fromCurrency.value.usdExchangeRate
                                convertedAmount = amount.toDoubleOrNull()?.let { it * exchange } ?: 0.0
                            } else {
                                // Clearing the field resets the result explicitly, since the
                                // branch above is skipped for empty text.
                                convertedAmount = 0.0
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { AmountLabel() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The row only appears for a positive result, so zero, unparsable and negative
                    // amounts show nothing.
                    if (convertedAmount > 0.0) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The raw Double is shown via its default toString, for example 12.0,
                            // with no rounding or currency formatting.
                            Text(text = "${stringResource(id = ResourceIds.conversionResult)}: ${convertedAmount}")
                            TextButton(
                                onClick = {
                                    VipUnlockUtils.checkUnlockAndRun(activity) {
                                        // Copies the same unformatted Double text that is
                                        // displayed, e.g. "12.0".
                                        ClipboardUtils.copyTextWithToast(
                                            activity,
                                            convertedAmount.toString()
                                        )
                                    }
                                }
                            ) {
                                ButtonLabel()
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                    }

                }
            } else {
                // Shown whenever fewer than two currencies are available.
                AGEmpty()
            }
        }
    )
}

/**
 * A button labelled with the current choice that opens a menu of all entries; the selection state
 * belongs to the caller and is only written here.
 */
@Composable
fun DropdownSelector(
    label: String,
    list: List<CurrencyName>,
    selected: MutableState<CurrencyName>,
    onItemChange: (CurrencyName) -> Unit
) {
    // Local to each selector instance, so the two dropdowns open and close independently.
    var expanded by remember { mutableStateOf(false) }
    // 创建一个 Box 作为下拉框的容器
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {

        TextButton(
            onClick = { expanded = true }
        ) {
            // The button shows name and code, e.g. "From:Euro(EUR)" for a label "From" (the label
            // comes from the caller).
            Text("$label:${selected.value.name}(${selected.value.code})")
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // One item per entry in list order. On click it stores the item, closes the menu, and
            // then notifies the caller, so the caller sees the updated state.
            list.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selected.value = item
                        expanded = false
                        onItemChange(item)
                    }
                ) {
                    // Menu entries show only the name, unlike the button, which also shows the
                    // code.
                    Text(item.name)
                }
            }
        }
    }
}
