/*
 * Starts loading currency data before setting content, then shows the currency screen inside the
 * themeCompose wrapper.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import currency.CurrencyScreen
import ui.compose.components.themeCompose
import com.norbelia.total.viewmodel.AGCurrencyViewModel

class AGCurrencyActivity : CurrencyHiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local delegate is still backed by this activity's ViewModelStore, so getData runs on
        // each onCreate, even after rotation, against the retained instance.
        val viewModel: AGCurrencyViewModel by viewModels()
        viewModel.getData(this)
        setContent {
            themeCompose {
                CurrencyScreen(viewModel, this)
            }
        }
    }
}
