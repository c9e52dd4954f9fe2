/*
 * Lists the VIP exchange plans from AGVIpViewModel and the user's points balance from
 * AGIntegralViewModel; both are loaded when the screen is created. Tapping a plan's button sends
 * its level to exchangeVip under the loading dialog. On success the balance is fetched again, so
 * the header shows the points that are left. The plans list and the balance are Compose state, so
 * any update to them redraws the content.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.VipExchangePlan
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGVIpViewModel
import toast.ToastUtils
import ui.compose.components.themeCompose
import ui.login.AGBack

/** VIP bought with the points the user holds, by the plans the server sells. */
class ExchangeVipActivity : ExchangeVipBaseActivity() {

    private val vipViewModel: AGVIpViewModel by viewModels()
    private val integralViewModel: AGIntegralViewModel by viewModels()
    /**
     * Filled on each creation by appending the server's plans; a failed load leaves it empty and
     * only shows a toast.
     */
    private val plans = mutableStateListOf<VipExchangePlan>()
    /**
     * Shows 0 until integralRank answers, and keeps its old value if a reload fails.
     */
    private val balance = mutableLongStateOf(0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vipViewModel.exchangePlans({ plans.addAll(it) }, { ToastUtils.show(it) })
        loadBalance()
        setContent {
            themeCompose {
                AGBack(title = R.string.exchange_vip_title, onBack = { finish() }, useOnBack = true) {
                    Text("${stringResource(R.string.integral_total_label)}: ${balance.longValue}", Modifier.padding(16.dp))
                    plans.forEach { plan ->
                        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The plan's days and cost go into format strings; the cost passes
                            // through toInt before it is formatted.
                            Text(
                                stringResource(R.string.exchange_vip_plan, plan.days) + "\n" +
                                        stringResource(R.string.exchange_vip_cost, plan.integral.toInt()),
                                Modifier.weight(1f)
                            )
                            Button(onClick = { exchange(plan) }) { Text(stringResource(R.string.exchange_vip_button)) }
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }

    private fun loadBalance() {
        // The balance is taken from the rank response's total_fraction field.
        integralViewModel.integralRank({ balance.longValue = it.total_fraction }, { ToastUtils.show(it) })
    }

    private fun exchange(plan: VipExchangePlan) {
        showLoading()
        // Only the plan's level is sent. After an exchange the balance is reloaded, but the plan
        // list is not.
        vipViewModel.exchangeVip(plan.level, {
            dismissLoading()
            ToastUtils.show(R.string.exchange_vip_success)
            loadBalance()
        }, {
            dismissLoading()
            ToastUtils.show(it)
        })
    }
}
