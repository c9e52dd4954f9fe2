/*
 * Two text fields feed an AGGoodsViewModel.suggestGift request, wrapped in the base's loading
 * dialog. The field values are held as state on the activity itself, and both the Compose content
 * and submit read them.
 */
package com.norbelia.total.activity.goods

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
import com.norbelia.total.viewmodel.AGGoodsViewModel
import toast.ToastUtils
import ui.compose.components.themeCompose
import ui.login.AGBack

/** A signed-in user suggests a gift the shop should add. */
class NewGiftSuggestActivity : NewGiftSuggestBaseActivity() {

    private val goodsViewModel: AGGoodsViewModel by viewModels()
    /**
     * These are activity fields rather than remembered state, so every recomposition reads and
     * writes these same objects; both start empty.
     */
    private val name = mutableStateOf("")
    private val reason = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            themeCompose {
                AGBack(title = R.string.new_gift_suggest_title, onBack = { finish() }, useOnBack = true) {
                    // The name field is a single line, while the reason field below shows at least
                    // three lines.
                    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth().padding(16.dp),
                        label = { Text(stringResource(R.string.new_gift_suggest_name)) }, singleLine = true)
                    OutlinedTextField(reason.value, { reason.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        label = { Text(stringResource(R.string.new_gift_suggest_reason)) }, minLines = 3)
                    Button(onClick = { submit() }, Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.new_gift_suggest_submit))
                    }
                }
            }
        }
    }

    /**
     * Sends both values trimmed, so leading and trailing spaces never reach the server. Both
     * callbacks dismiss the loading dialog. A success thanks the user and closes the screen, while
     * a failure shows the message and keeps the fields for another try.
     */
    private fun submit() {
        showLoading()
        goodsViewModel.suggestGift(name.value.trim(), reason.value.trim(), {
            dismissLoading()
            ToastUtils.show(R.string.new_gift_suggest_thanks)
            finish()
        }, {
            dismissLoading()
            ToastUtils.show(it)
        })
    }
}
