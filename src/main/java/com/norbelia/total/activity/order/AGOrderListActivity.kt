/*
 * Loads the user's gift orders once through AGGoodsViewModel.orders and draws one clickable row
 * per order. Each row opens OrderDetailActivity with its order passed under the data extra. Rows
 * are drawn with forEach rather than a lazy list, so every order is composed at once.
 */
package com.norbelia.total.activity.order

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AGEmpty
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.viewmodel.AGGoodsViewModel
import toast.ToastUtils
import ui.compose.components.themeCompose
import ui.login.AGBack

/** The user's gift orders; one opens its detail. */
class AGOrderListActivity : AGOrderListBaseActivity() {

    private val goodsViewModel: AGGoodsViewModel by viewModels()
    private val orders = mutableStateListOf<GoodsOrder>()
    /**
     * Both callbacks set this flag, so the empty message appears only after an answer arrives.
     * After a failure it appears together with the error toast.
     */
    private val loaded = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsViewModel.orders({
            orders.addAll(it)
            loaded.value = true
        }, {
            loaded.value = true
            ToastUtils.show(it)
        })
        setContent {
            themeCompose {
                AGBack(title = R.string.order_list_title, onBack = { finish() }, useOnBack = true) {
                    if (loaded.value && orders.isEmpty()) {
                        AGEmpty(message = getString(R.string.no_data))
                    }
                    orders.forEach { order ->
                        Row(Modifier.fillMaxWidth().clickable { open(order) }.padding(16.dp)) {
                            // Shows shop, type and quantity (a quantity of 2 reads as x2) above
                            // the creation time, shown as the server sent it.
                            Text("${order.shop_name} ${order.classify_name} x${order.num}\n${order.created_time}", Modifier.weight(1f))
                            // Status 1 reads as shipped; any other value, including unknown ones,
                            // reads as waiting.
                            Text(stringResource(if (order.status == 1) R.string.order_status_shipped else R.string.order_status_waiting))
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }

    private fun open(order: GoodsOrder) {
        // The detail screen reads the same order back with getSerializableExtra under the key
        // data, and closes if the order is missing.
        startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("data", order))
    }
}
