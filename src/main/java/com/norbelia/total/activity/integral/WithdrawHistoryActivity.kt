/*
 * Shows the withdrawal records that AGWithdrawHistoryViewModel loads. The view model owns both the
 * records list and the loaded flag, so this screen only starts the load and draws what the view
 * model holds.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AGEmpty
import com.norbelia.bookkeeping.R
import com.norbelia.total.utils.WithdrawStatusUtils
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel
import ui.compose.components.themeCompose
import ui.login.AGBack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The withdrawals the user applied for, each with its status. */
class WithdrawHistoryActivity : WithdrawHistoryBaseActivity() {

    private val historyViewModel: AGWithdrawHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyViewModel.load()
        // Built once outside setContent so that every recomposition reuses the same formatter.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        setContent {
            themeCompose {
                AGBack(title = R.string.withdraw_history_title, onBack = { finish() }, useOnBack = true) {
                    // The empty message waits for loaded, so a request that has not yet been
                    // answered shows a blank list rather than a no-data message.
                    if (historyViewModel.loaded.value && historyViewModel.records.isEmpty()) {
                        AGEmpty(message = getString(R.string.no_data))
                    }
                    LazyColumn {
                        items(historyViewModel.records) { record ->
                            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                                /**
                                 * Each row stacks the amount, the account with the holder's name
                                 * in brackets, and the creation time. Date takes that time as
                                 * epoch milliseconds, and it is printed as year-month-day
                                 * hour:minute.
                                 */
                                Text(
                                    "${record.amount}\n${record.account} (${record.name})\n${format.format(Date(record.created_at))}",
                                    Modifier.weight(1f)
                                )
                                /**
                                 * WithdrawStatusUtils maps the status code to both the label's
                                 * string resource and its colour, so the two stay in step for
                                 * every status.
                                 */
                                Text(
                                    stringResource(WithdrawStatusUtils.getWithdrawStatusResId(record.status)),
                                    color = WithdrawStatusUtils.getWithdrawStatusColor(record.status)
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
