package com.norbelia.bookkeeping.activity.exchange_rate

import android.os.Bundle
import androidx.activity.compose.setContent
import app.exchangerate.AddExchangeRateContent
import controller.ExchangeRateController
import preference.CurrencyController
import preference.FormatController
import ui.compose.components.themeCompose

/** The Compose form that adds an exchange rate, or replaces the stored rate of the same pair. */
class AddExchangeRateComposeActivity : Hilt_AddExchangeRateComposeActivity() {

    @JvmField
    var exchangeRateController: ExchangeRateController? = null

    @JvmField
    var currencyController: CurrencyController? = null

    @JvmField
    var formatController: FormatController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            themeCompose {
                AddExchangeRateContent(
                    exchangeRateController = exchangeRateController!!,
                    currencyController = currencyController!!,
                    formatController = formatController!!,
                    pair = null,
                    onSave = { pair ->
                        exchangeRateController!!.insert(pair)
                        setResult(RESULT_OK)
                        finish()
                    },
                    onCancel = { finish() },
                )
            }
        }
    }
}
