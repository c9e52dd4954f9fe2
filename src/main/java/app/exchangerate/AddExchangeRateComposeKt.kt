/*
 * Renders a Compose form for creating or editing an exchange rate between two currencies, then
 * hands the finished ExchangeRatePair to the caller through onSave. AddExchangeRateContent owns
 * all of the state: the two selected currencies, the rate text, a loading flag and a source label.
 * It passes these down to stateless cards and gets changes back through callbacks. When no pair is
 * being edited, each change of currency codes starts an effect that tries three sources in order:
 * the stored rate, then the live network rate from fetchLiveRate, then a built-in table. The
 * source label set by that effect drives the status badge drawn in ExchangeRateInputCard.
 */
package app.exchangerate

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.CurrencyExchange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import preference.CurrencyController
import preference.FormatController
import app.currency.Currency
import app.currency.CurrencyRegistry
import controller.ExchangeRateController
import com.norbelia.bookkeeping.entity.ExchangeRatePair
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.util.Locale
import org.json.JSONObject

/**
 * Top-level screen. A non-null pair puts the form into edit mode: its currencies and amountBuy
 * seed the state, and the automatic rate lookup is switched off. With a null pair the form starts
 * at CNY to USD and fills the rate on its own. onSave receives a newly built pair only when the
 * form passes isValid, and onCancel is forwarded unchanged to the cancel button.
 */
@Composable
fun AddExchangeRateContent(
    exchangeRateController: ExchangeRateController,
    currencyController: CurrencyController,
    formatController: FormatController,
    pair: ExchangeRatePair?,
    onSave: (ExchangeRatePair) -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current

    // Enabled currencies first, then every known currency, without duplicates
    val allCurrencies = remember {
        // Only the codes are joined. distinct keeps the first occurrence, so enabled codes [USD,
        // CNY] and registry codes [CNY, EUR, USD] give [USD, CNY, EUR]. Each code is then resolved
        // through the registry. With no keys, remember builds this list once and keeps it while
        // the screen stays composed.
        val enabled = currencyController.readAll()
        val codes = CurrencyRegistry.currencies().map { it.code }
        (enabled + codes).distinct().map { CurrencyRegistry.findByCode(it) }
    }

    var fromCurrency by remember {
        // The safe call yields null when pair is null, which also selects the CNY default. So the
        // !! branch is reached only when pair exists and its fromCurrency is non-empty. The same
        // pattern on the next state picks USD as the default target.
        mutableStateOf(if (pair?.fromCurrency.isNullOrEmpty()) CurrencyRegistry.findByCode("CNY") else CurrencyRegistry.findByCode(pair!!.fromCurrency))
    }
    var toCurrency by remember {
        mutableStateOf(if (pair?.toCurrency.isNullOrEmpty()) CurrencyRegistry.findByCode("USD") else CurrencyRegistry.findByCode(pair!!.toCurrency))
    }
    var exchangeRate by remember {
        // Gives the text field a value for the first frame. With a null pair the defaults are CNY
        // to USD, so this yields "0.139" until the LaunchedEffect below replaces it. In edit mode
        // the stored amountBuy is shown through formatController and is never overwritten by a
        // lookup.
        mutableStateOf(
            if (pair == null) {
                // Built-in reference rates for common pairs
                when {
                    fromCurrency.code == "CNY" && toCurrency.code == "USD" -> "0.139"
                    fromCurrency.code == "USD" && toCurrency.code == "CNY" -> "7.20"
                    fromCurrency.code == "CNY" && toCurrency.code == "EUR" -> "0.128"
                    fromCurrency.code == "EUR" && toCurrency.code == "CNY" -> "7.80"
                    fromCurrency.code == "CNY" && toCurrency.code == "HKD" -> "1.09"
                    fromCurrency.code == "HKD" && toCurrency.code == "CNY" -> "0.92"
                    else -> "1.0"
                }
            } else formatController.format(pair.amountBuy)
        )
    }
    // Controls the small spinner in the input card's status badge. The effect sets it true only
    // for the time it spends awaiting the stored and live rates.
    var isLoading by remember { mutableStateOf(false) }
    // Holds the label text that ExchangeRateInputCard compares against to choose the badge text
    // and colour. It must stay one of the exact strings assigned in the effect below.
    var rateLabel by remember { mutableStateOf("参考值") }

    // An existing rate for this pair means saving updates it
    val isUpdateMode = remember(fromCurrency.code, toCurrency.code) {
        // Recomputed on each change of either code, by a synchronous controller call during
        // composition. Identical codes skip the lookup and count as not updating. The result
        // switches the save button's text and shows UpdateModeInfoCard.
        if (fromCurrency.code != toCurrency.code) exchangeRateController.hasExchangeRate(fromCurrency.code, toCurrency.code) else false
    }

    // Fetch the rate when the currencies change
    LaunchedEffect(fromCurrency.code, toCurrency.code) {
        // Don't overwrite a pair that is being edited
        if (pair != null || fromCurrency.code == toCurrency.code) return@LaunchedEffect
        // Setting the fetching label here makes the badge show the spinner while the stored and
        // live lookups run. Because the effect is keyed on both codes, choosing another currency
        // cancels this run and starts a fresh one.
        isLoading = true
        rateLabel = "获取中..."
        // The stored rate is checked before the network. A pair that already exists therefore
        // shows its saved amount and the stored-rate label, and no request is made.
        val stored = exchangeRateController.getExchangeRate(fromCurrency.code, toCurrency.code)
        if (stored != null) {
            exchangeRate = formatController.format(stored.amount)
            rateLabel = "当前汇率"
            isLoading = false
            return@LaunchedEffect
        }
        // This suspends while the request runs on the IO dispatcher. If the keys change meanwhile,
        // the cancellation rethrown inside fetchLiveRate ends this run before it can write a stale
        // rate or label.
        val fetched = fetchLiveRate(fromCurrency.code, toCurrency.code)
        if (fetched != null) {
            exchangeRate = String.format(Locale.US, "%.6f", fetched)
            rateLabel = "实时汇率"
        } else {
            // This fallback table runs only when both the stored and live lookups fail. It also
            // covers CNY/JPY in both directions, which the initial table above does not. Any pair
            // outside the table falls to "1.0" with the reference-value label.
            exchangeRate = when {
                fromCurrency.code == "CNY" && toCurrency.code == "USD" -> "0.139"
                fromCurrency.code == "USD" && toCurrency.code == "CNY" -> "7.20"
                fromCurrency.code == "CNY" && toCurrency.code == "EUR" -> "0.128"
                fromCurrency.code == "EUR" && toCurrency.code == "CNY" -> "7.80"
                fromCurrency.code == "CNY" && toCurrency.code == "HKD" -> "1.09"
                fromCurrency.code == "HKD" && toCurrency.code == "CNY" -> "0.92"
                fromCurrency.code == "CNY" && toCurrency.code == "JPY" -> "20.0"
                fromCurrency.code == "JPY" && toCurrency.code == "CNY" -> "0.05"
                else -> "1.0"
            }
            rateLabel = "参考值"
        }
        // Reached from both the live and the fallback branch. The stored-rate branch clears the
        // flag itself before its early return.
        isLoading = false
    }

    // All four checks must hold. "", "abc", "0" and "-2" are rejected, as is any rate when both
    // currencies share a code. For example, "7.20" from USD to CNY passes. The same value both
    // enables the save button and is checked again in its onClick.
    val isValid = exchangeRate.isNotBlank() &&
        fromCurrency.code != toCurrency.code &&
        exchangeRate.toDoubleOrNull() != null &&
        exchangeRate.toDouble() > 0.0

    // Vertical scrolling lets every card stay reachable when the calculator is shown and the
    // content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 货币选择卡片
        CurrencySelectionCard(
            fromCurrency = fromCurrency,
            toCurrency = toCurrency,
            availableCurrencies = allCurrencies,
            onFromCurrencySelected = { fromCurrency = it },
            onToCurrencySelected = { toCurrency = it }
        )

        // 汇率设置卡片
        ExchangeRateInputCard(
            fromCurrency = fromCurrency,
            toCurrency = toCurrency,
            exchangeRate = exchangeRate,
            onExchangeRateChanged = { exchangeRate = it },
            isLoading = isLoading,
            label = rateLabel
        )

        // Shown only when the controller reports a stored rate for the current codes, matching the
        // update text on the save button.
        if (isUpdateMode) {
            UpdateModeInfoCard(fromCurrency, toCurrency)
        }

        // Always shown, whatever the state of the form.
        ExchangeRateInfoCard()

        // 操作按钮
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f)
            ) {
                Text("取消")
            }
            // The button is disabled unless isValid holds. onClick still checks isValid itself and
            // logs the rate text when the check fails.
            Button(
                onClick = {
                    Log.d("ExchangeRate", "保存按钮点击")
                    if (isValid) {
                        val rate = exchangeRate.toDouble()
                        // The new pair is built from the currently selected codes rather than from
                        // the incoming pair, so editing can also change the currencies. The same
                        // parsed rate is given to both numeric arguments.
                        val newPair = ExchangeRatePair(fromCurrency.code, toCurrency.code, rate, rate)
                        Log.d("ExchangeRate", "创建ExchangeRatePair: ${fromCurrency.code} -> ${toCurrency.code}, rate: $rate")
                        onSave(newPair)
                    } else {
                        Log.w("ExchangeRate", "表单验证失败: exchangeRate=$exchangeRate, isValid=$isValid")
                    }
                },
                modifier = Modifier.weight(1f),
                enabled = isValid
            ) {
                // isUpdateMode chooses between the update and add string resources, so the label
                // follows the existence check for the current codes.
                Text(
                    text = stringResource(if (isUpdateMode) R.string.update else R.string.add)
                )
            }
        }
    }
}

/**
 * Stateless notice that names the from→to codes of the rate that saving will replace. It is
 * composed only when isUpdateMode is true.
 */
@Composable
fun UpdateModeInfoCard(fromCurrency: Currency, toCurrency: Currency) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = "汇率 ${fromCurrency.code}→${toCurrency.code} 已存在，将更新现有汇率",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Two read-only dropdowns with a swap button between them. The chosen currency is not stored here;
 * selections are reported through the callbacks and come back as new parameters. Only whether each
 * menu is open is kept as local state. Both menus list the same availableCurrencies, so nothing
 * stops the same code being picked on both sides. The parent then treats the form as invalid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrencySelectionCard(
    fromCurrency: Currency,
    toCurrency: Currency,
    availableCurrencies: List<Currency>,
    onFromCurrencySelected: (Currency) -> Unit,
    onToCurrencySelected: (Currency) -> Unit
) {
    // Each menu has its own flag, so opening one does not affect the other. Each flag is cleared
    // when an item is chosen or the menu is dismissed.
    var fromExpanded by remember { mutableStateOf(false) }
    var toExpanded by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    Icons.Default.CurrencyExchange,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "货币选择",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // The swap button sits between the two dropdowns in this row. Both callbacks receive
            // the parameters captured at this composition. The first call therefore does not
            // change what the second one sees, and from and to are exchanged instead of both
            // ending up as the old target.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 源货币选择
                ExposedDropdownMenuBox(
                    expanded = fromExpanded,
                    onExpandedChange = { fromExpanded = it },
                    modifier = Modifier.weight(1f)
                ) {
                    // readOnly with an empty onValueChange makes the field act only as the anchor
                    // and display for the menu. The code can change only through a
                    // DropdownMenuItem.
                    OutlinedTextField(
                        value = fromCurrency.code,
                        onValueChange = { },
                        readOnly = true,
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth(),
                        label = { Text("选择") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = fromExpanded) }
                    )
                    // Selecting an item reports the currency first and then closes the menu. The
                    // parent's new fromCurrency arrives on the next recomposition.
                    ExposedDropdownMenu(expanded = fromExpanded, onDismissRequest = { fromExpanded = false }) {
                        availableCurrencies.forEach { currency ->
                            DropdownMenuItem(
                                text = { Text(currency.code) },
                                onClick = {
                                    onFromCurrencySelected(currency)
                                    fromExpanded = false
                                }
                            )
                        }
                    }
                }

                // 交换源货币与目标货币
                IconButton(
                    onClick = {
                        onFromCurrencySelected(toCurrency)
                        onToCurrencySelected(fromCurrency)
                    },
                    modifier = Modifier
                        .size(56.dp)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), CircleShape)
                ) {
                    Icon(
                        Icons.Default.ArrowForward,
                        contentDescription = "交换",
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

                // 目标货币选择
                ExposedDropdownMenuBox(
                    expanded = toExpanded,
                    onExpandedChange = { toExpanded = it },
                    modifier = Modifier.weight(1f)
                ) {
                    OutlinedTextField(
                        value = toCurrency.code,
                        onValueChange = { },
                        readOnly = true,
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth(),
                        label = { Text("选择") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = toExpanded) }
                    )
                    // Mirrors the source menu, but reports through onToCurrencySelected and closes
                    // toExpanded.
                    ExposedDropdownMenu(expanded = toExpanded, onDismissRequest = { toExpanded = false }) {
                        availableCurrencies.forEach { currency ->
                            DropdownMenuItem(
                                text = { Text(currency.code) },
                                onClick = {
                                    onToCurrencySelected(currency)
                                    toExpanded = false
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stateless editor for the rate text. Every keystroke is passed to onExchangeRateChanged without
 * filtering, so the parent's isValid decides what is acceptable. isLoading and label come only
 * from the parent's lookup effect. When the text parses to a positive number, a calculator is
 * shown beneath the field.
 */
@Composable
fun ExchangeRateInputCard(
    fromCurrency: Currency,
    toCurrency: Currency,
    exchangeRate: String,
    onExchangeRateChanged: (String) -> Unit,
    isLoading: Boolean = false,
    label: String = "参考值",
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        Icons.Default.AttachMoney,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        text = "汇率设置",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // Source of the current rate
                if (fromCurrency.code != toCurrency.code) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The spinner appears next to the badge for as long as the parent's lookup
                        // is running. The badge text itself comes from the label match below.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                strokeWidth = 2.dp
                            )
                        }
                        // These strings must match the labels set in AddExchangeRateContent
                        // character for character. Any other label falls to the
                        // else branch and shows the reference-value badge.
                        val statusText = when (label) {
                            "实时汇率" -> "🌐 实时汇率"
                            "当前汇率" -> "💾 当前汇率"
                            "获取中..." -> "⏳ 获取中..."
                            else -> "📋 参考值"
                        }
                        // Only the live-rate label gets the fixed green colour. The fetching label
                        // and every other label use the theme primary, and the background below
                        // follows the same split at 10% alpha.
                        val statusColor = when (label) {
                            "实时汇率" -> Color(0xFF4CAF50)
                            "获取中..." -> MaterialTheme.colorScheme.primary
                            else -> MaterialTheme.colorScheme.primary
                        }
                        val statusBackground = when (label) {
                            "实时汇率" -> Color(0xFF4CAF50).copy(alpha = 0.1f)
                            "获取中..." -> MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                            else -> MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                        }
                        Text(
                            text = statusText,
                            modifier = Modifier
                                .background(statusBackground, RoundedCornerShape(12.dp))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = statusColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            // 汇率输入框
            OutlinedTextField(
                value = exchangeRate,
                onValueChange = onExchangeRateChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("${fromCurrency.code} → ${toCurrency.code}") },
                placeholder = { Text("1 ${fromCurrency.code} = ? ${toCurrency.code}") },
                leadingIcon = { Icon(Icons.Default.AttachMoney, contentDescription = "汇率") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )

            // 计算器界面
            if (exchangeRate.isNotBlank() && exchangeRate.toDoubleOrNull() != null && exchangeRate.toDouble() > 0.0) {
                // The calculator is composed only while the rate text parses to a positive number.
                // When the text becomes invalid it leaves composition, and the amount typed into
                // it is lost and starts again at "1" when it returns.
                CurrencyCalculatorCard(
                    fromCurrency = fromCurrency,
                    toCurrency = toCurrency,
                    rate = exchangeRate.toDouble(),
                )
            }
        }
    }
}

/**
 * Stateless card that shows only a title in the primary colour on a translucent surfaceVariant
 * background. It takes no parameters and shows no rate data.
 */
@Composable
fun ExchangeRateInfoCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = "汇率信息",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Converts a user-typed amount from the source to the target currency at the given rate. The
 * amount and its formatted result are local state. The result is recomputed in an effect rather
 * than during composition.
 */
@Composable
fun CurrencyCalculatorCard(fromCurrency: Currency, toCurrency: Currency, rate: Double) {
    // The amount starts at "1", so the conversion shows the unit rate as soon as the card appears.
    var amount by remember { mutableStateOf("1") }
    var result by remember { mutableStateOf("") }

    // Recalculate whenever the amount or the rate changes
    LaunchedEffect(amount, rate) {
        // Empty, non-numeric, zero or negative amounts clear the result, and the hint line below
        // is then hidden.
        val value = amount.toDoubleOrNull()
        if (value != null && value > 0.0) {
            // Formats to six decimals with a dot, then strips trailing zeros and then a trailing
            // dot. For example, 100 × 7.20 gives "720.000000", then "720.", then "720", and 100 ×
            // 0.139 gives "13.900000", then "13.9". Because this runs in an effect, the new result
            // appears on the frame after the amount or rate changes.
            result = String.format(Locale.US, "%.6f", value * rate).trimEnd('0').trimEnd('.')
        } else {
            result = ""
        }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    Icons.Default.Calculate,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    "汇率换算",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unfiltered text input. The effect above decides whether the text counts as a
                // number.
                OutlinedTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    modifier = Modifier.weight(1f),
                    label = { Text("金额 (${fromCurrency.code})") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true
                )
                Icon(
                    Icons.Default.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Display only: readOnly with an empty onValueChange, so it always shows what the
                // effect last computed.
                OutlinedTextField(
                    value = result,
                    onValueChange = { },
                    modifier = Modifier.weight(1f),
                    readOnly = true,
                    label = { Text("换算结果 (${toCurrency.code})") },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        disabledTextColor = MaterialTheme.colorScheme.onSurface,
                        disabledBorderColor = MaterialTheme.colorScheme.outline,
                        disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }

            // The summary line repeats the amount exactly as typed, next to the trimmed result,
            // and is shown only while both are non-blank.
            if (amount.isNotBlank() && result.isNotBlank()) {
                Text(
                    text = "💡 $amount ${fromCurrency.code} = $result ${toCurrency.code}",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

// Fetch live rate from the exchange-rate service (on the app's server; ServerUrlConfig)
private suspend fun fetchLiveRate(from: String, to: String): Double? {
    // Any exception other than cancellation, whether from the network, malformed JSON or a missing
    // "rates" object, is logged and turned into null. The caller then falls back to its built-in table.
    return try {
        // The blocking URL read runs on the IO dispatcher, so the composable's coroutine can
        // suspend without blocking the main thread.
        withContext(Dispatchers.IO) {
            // The source currency code forms the path, and the response holds rates for every
            // target against it. Only the one requested target is read below.
            val url = URL(com.norbelia.total.net.retrofit.constant.ServerUrlConfig.ANGUO_BASE_URL + "/v4/latest/$from")
            val text = url.readText()
            // The response must be a JSON object with a "rates" object keyed by currency code. For
            // example, from USD, a body whose rates contain "CNY": 7.2 makes this return 7.2.
            val rates = JSONObject(text).getJSONObject("rates")
            // A missing target code returns null without throwing. The caller handles this the
            // same way as a failed request and uses its fallback table.
            if (rates.has(to)) rates.getDouble(to) else null
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch. If it were instead turned into null,
        // a cancelled lookup would go on to write the fallback rate and label for currencies the
        // user has already left.
        throw e
    } catch (e: Exception) {
        Log.e("ExchangeRate", "获取实时汇率失败", e)
        null
    }
}
