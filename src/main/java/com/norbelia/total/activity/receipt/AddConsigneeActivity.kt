/*
 * Collects four address fields in Compose text fields and sends them through the receipt view
 * model. On success it returns what the success callback got as the "data" extra with RESULT_OK
 * and closes. On failure it shows the message and stays open, with the loading dialog dismissed in
 * both cases.
 */
package com.norbelia.total.activity.receipt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.bookkeeping.R
import com.norbelia.total.viewmodel.AGReceiptViewModel
import toast.ToastUtils
import ui.compose.components.themeCompose
import ui.login.AGBack

/** Adds a delivery address and returns it to the caller as "data". */
class AddConsigneeActivity : AddConsigneeBaseActivity() {

    private val receiptViewModel: AGReceiptViewModel by viewModels()
    /**
     * associateWith keeps insertion order (name, phone, region, address), and save() destructures
     * the values in that order, so reordering this list reorders the arguments of addReceipt.
     */
    private val fields = listOf(R.string.consignee_name, R.string.consignee_phone, R.string.consignee_region, R.string.consignee_address)
        .associateWith { mutableStateOf("") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            themeCompose {
                AGBack(title = R.string.add_consignee_title, onBack = { finish() }, useOnBack = true) {
                    fields.forEach { (label, value) ->
                        OutlinedTextField(value.value, { value.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                            label = { Text(stringResource(label)) }, singleLine = true)
                    }
                    Button(onClick = { save() }, Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.consignee_save))
                    }
                }
            }
        }
    }

    private fun save() {
        // Values are only trimmed; an empty field is passed on as an empty string, with no check
        // here.
        val (name, phone, region, address) = fields.values.map { it.value.trim() }
        showLoading()
        // The first lambda is the success path, whose argument becomes the result extra; the
        // second is the failure path, whose argument is shown as a toast.
        receiptViewModel.addReceipt(name, phone, region, address, {
            dismissLoading()
            setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
            finish()
        }, {
            dismissLoading()
            ToastUtils.show(it)
        })
    }
}
