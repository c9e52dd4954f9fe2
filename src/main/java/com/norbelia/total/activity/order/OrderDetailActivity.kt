/*
 * Shows one gift order, read from the data extra, as a block of text: the order number, goods and
 * price, the recipient and address, and the status. Whether the courier button appears depends on
 * the tracking number, not on the status.
 */
package com.norbelia.total.activity.order

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.bean.GoodsOrder
import ui.compose.components.themeCompose
import ui.login.AGBack

/** One gift order passed as "data"; once shipped it opens the courier tracking. */
class OrderDetailActivity : OrderDetailBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An extra that is missing, or that is not a GoodsOrder, closes the screen before any
        // content is set.
        val order = intent.getSerializableExtra("data") as? GoodsOrder ?: return finish()
        setContent {
            themeCompose {
                AGBack(title = R.string.order_detail_title, onBack = { finish() }, useOnBack = true) {
                    // The fee is shown after a minus sign. Status 1 reads as shipped and any other
                    // value reads as waiting, the same as in the order list.
                    Text(
                        "${stringResource(R.string.order_number_prefix)}${order.out_trade_no}\n" +
                                "${order.shop_name} ${order.classify_name} x${order.num}  -${order.total_fee}\n" +
                                "${order.receipt_name} ${order.receipt_phone}\n" +
                                "${stringResource(R.string.receipt_address_prefix)}${order.receipt_address}\n" +
                                stringResource(if (order.status == 1) R.string.order_status_shipped else R.string.order_status_waiting),
                        Modifier.padding(16.dp)
                    )
                    // Shown whenever tracking_number is non-empty; ExpressActivity receives the
                    // same order under data.
                    if (order.tracking_number.isNotEmpty()) {
                        Button(onClick = {
                            startActivity(Intent(this@OrderDetailActivity, ExpressActivity::class.java).putExtra("data", order))
                        }, Modifier.fillMaxWidth().padding(16.dp)) {
                            Text(stringResource(R.string.order_view_express))
                        }
                    }
                }
            }
        }
    }
}
