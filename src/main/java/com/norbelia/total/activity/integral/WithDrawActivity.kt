/*
 * Hands the whole screen to WithDrawScreen, which reads AGWithdrawViewModel. The data is refreshed
 * when the screen is created and again whenever the screen asks through its refresh callback; its
 * messages are shown as toasts.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.WithDrawScreen
import com.norbelia.total.viewmodel.AGWithdrawViewModel
import toast.ToastUtils
import ui.compose.components.themeCompose

/** Withdraws what the user's points are worth to the account bound for it. */
class WithDrawActivity : WithDrawBaseActivity() {

    private val withdrawViewModel: AGWithdrawViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withdrawViewModel.refresh()
        setContent {
            themeCompose {
                WithDrawScreen(this, withdrawViewModel, { withdrawViewModel.refresh() }, { ToastUtils.show(it) })
            }
        }
    }
}
