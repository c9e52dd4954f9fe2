/*
 * Fetches the user's points history once through AGIntegralViewModel.integralDetail and lists each
 * entry with its type, time and signed amount. A loaded flag is set on success and on failure
 * alike, so the empty message cannot show before the first answer arrives.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AGEmpty
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.IntegralDetail
import com.norbelia.total.viewmodel.AGIntegralViewModel
import toast.ToastUtils
import ui.compose.components.themeCompose
import ui.login.AGBack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The changes of the user's points: what was bought and what was spent on what. */
class IntegralDetailActivity : IntegralDetailBaseActivity() {

    private val integralViewModel: AGIntegralViewModel by viewModels()
    private val details = mutableStateListOf<IntegralDetail>()
    private val loaded = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        integralViewModel.integralDetail({
            details.addAll(it)
            loaded.value = true
        }, {
            loaded.value = true
            ToastUtils.show(it)
        })
        // One formatter in the device locale, built outside setContent so that recompositions
        // reuse it. created_at is passed to Date as milliseconds since the epoch and printed as
        // year-month-day hour:minute.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        setContent {
            themeCompose {
                AGBack(title = R.string.integral_detail_title, onBack = { finish() }, useOnBack = true) {
                    // Before the answer arrives, neither the message nor any row is drawn. After a
                    // failure the message shows along with the error toast.
                    if (loaded.value && details.isEmpty()) {
                        AGEmpty(message = getString(R.string.no_data))
                    }
                    LazyColumn {
                        items(details) { item ->
                            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                                Text("${item.reduce_type}\n${format.format(Date(item.created_at))}", Modifier.weight(1f))
                                // Positive amounts get a plus sign and green text; all other
                                // amounts keep their own text in red. So 50 shows as +50 in green,
                                // -30 as -30 in red, and 0 as 0 in red.
                                Text(
                                    if (item.amount > 0) "+${item.amount}" else item.amount.toString(),
                                    color = if (item.amount > 0) Color(0xFF43A047) else Color(0xFFE53935)
                                )
                            }
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}
