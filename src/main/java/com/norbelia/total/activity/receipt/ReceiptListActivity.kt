/*
 * Shows the user's addresses in a snapshot state list, so each reload recomposes the rows. Rows
 * are clickable only when the activity was started with "showUse" true. A tap then returns that
 * address as "data" with RESULT_OK and finishes. The add button opens AddConsigneeActivity through
 * a result launcher whose callback reloads the list whatever the result code, so a cancelled add
 * also refetches.
 */
package com.norbelia.total.activity.receipt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.Receipt
import com.norbelia.total.viewmodel.AGReceiptViewModel
import toast.ToastUtils
import ui.compose.components.themeCompose
import ui.login.AGBack

/**
 * The user's delivery addresses. Opened with the extra "showUse", tapping one returns it to the
 * caller as "data".
 */
class ReceiptListActivity : ReceiptListBaseActivity() {

    private val receiptViewModel: AGReceiptViewModel by viewModels()
    private val receipts = mutableStateListOf<Receipt>()

    /**
     * Registered in a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires; the callback ignores the result and just reloads.
     */
    private val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { load() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as false, so a plain open is view-only and taps do nothing.
        val showUse = intent.getBooleanExtra("showUse", false)
        // Runs on every onCreate, so a recreated activity fetches the list again.
        load()
        setContent {
            themeCompose {
                AGBack(title = R.string.receipt_list_title, onBack = { finish() }, useOnBack = true) {
                    receipts.forEach { receipt ->
                        Column(Modifier.fillMaxWidth().clickable(enabled = showUse) { use(receipt) }.padding(16.dp)) {
                            // Appends the localized default tag only for the default address, e.g.
                            // "name  phone  [default]".
                            Text("${receipt.name}  ${receipt.phone}" + if (receipt.is_default) "  [${stringResource(R.string.receipt_default)}]" else "")
                            Text("${receipt.province_city_district} ${receipt.address}")
                        }
                        HorizontalDivider()
                    }
                    Button(onClick = { addLauncher.launch(Intent(this@ReceiptListActivity, AddConsigneeActivity::class.java)) },
                        Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.add_consignee_title))
                    }
                }
            }
        }
    }

    /**
     * On success the list is cleared, then refilled, so repeated loads never duplicate rows; on
     * failure the previous rows stay and the message is shown as a toast.
     */
    private fun load() {
        receiptViewModel.receiptList({
            receipts.clear()
            receipts.addAll(it)
        }, { ToastUtils.show(it) })
    }

    /**
     * Receipt is Serializable, which lets it travel as the intent extra.
     */
    private fun use(receipt: Receipt) {
        setResult(Activity.RESULT_OK, Intent().putExtra("data", receipt))
        finish()
    }
}
