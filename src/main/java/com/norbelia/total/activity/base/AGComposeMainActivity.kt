package com.norbelia.total.activity.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.norbelia.total.R
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AppConfig
import com.norbelia.total.utils.VipGate
import com.kongzue.dialogx.interfaces.BaseDialog
import dagger.hilt.android.AndroidEntryPoint
import navigation.MainNavigator
import policy.ShowPolicy
import support.AppUpdater
import toast.ToastUtils

@AndroidEntryPoint
open class AGComposeMainActivity : Hilt_AGComposeMainActivity() {

    /**
     * VIP users get the update check, network init and dialog cleanup. Others are first given one
     * day of VIP, then get the update and cleanup. A failed login only shows a fixed toast and
     * ignores the status.
     */
    private val vipGate = VipGate.create(
        activity = this,
        onVipActive = { info ->
            if (info.isVip) {
                AppUpdater.update(this)
                JustOneNet.initAll()
                BaseDialog.cleanAll()
            } else {
                JustOneNet.giveUserOneDayVip(this) {
                    AppUpdater.update(this)
                    BaseDialog.cleanAll()
                }
            }
        },
        onLoginFailed = { msg: LoginFailedStatus ->
            ToastUtils.show(R.string.N2)
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainNavigator.setup(this, vipGate)

        // This always-enabled callback replaces the default back behaviour: back returns to home
        // through MainNavigator.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainNavigator.backToHome(this@AGComposeMainActivity)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Open dialogs are cleared on resume only when both flags are enabled.
        if (ShowPolicy.isEnabled && AppConfig.adState.isEnabled) {
            BaseDialog.cleanAll()
        }
    }
}
