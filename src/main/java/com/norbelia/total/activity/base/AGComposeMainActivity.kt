/*
 * Base Compose main activity that reacts to login results, routes back presses and clears dialogs.
 * The vipGate callback is registered with LoginManager in onCreate. A VIP result starts the update
 * check, JustOneNet.initAll and dialog cleanup. A non-VIP result first asks JustOneNet for a
 * one-day VIP, then checks for updates and clears dialogs. A failed login shows a toast. Back
 * presses go to BackPressHelper, and onResume clears dialogs when both BackPressHelper and
 * AdSwitch are enabled.
 */
package com.norbelia.total.activity.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.norbelia.total.R
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.LoginHelper
import com.norbelia.total.utils.LoginManager
import com.kongzue.dialogx.interfaces.BaseDialog
import app.UpdateManager
import app.resources.BackPressHelper
import dagger.hilt.android.AndroidEntryPoint
import shared.base.ads.core.AdSwitch
import toast.ToastUtils

@AndroidEntryPoint
open class AGComposeMainActivity : Hilt_AGComposeMainActivity() {

    /**
     * Built as a property initializer, but it only takes effect after onCreate registers it with
     * LoginManager.
     */
    private val vipGate = LoginHelper.createLoginCallback(
        activity = this,
        onSuccess = { info ->
            if (info.isVip) {
                UpdateManager.checkUpdate(this)
                JustOneNet.initAll()
                BaseDialog.cleanAll()
            } else {
                // The update check and dialog cleanup wait for this callback; JustOneNet.initAll
                // is not called on this path.
                JustOneNet.giveUserOneDayVip(this) {
                    UpdateManager.checkUpdate(this)
                    BaseDialog.cleanAll()
                }
            }
        },
        onFailure = { msg: LoginFailedStatus ->
            ToastUtils.show(R.string.N2)
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackPressHelper.attach(this)
        LoginManager.addCallback(vipGate)

        // This always-enabled callback replaces the default back behaviour: back returns to home
        // through BackPressHelper.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                BackPressHelper.handleBackPressed(this@AGComposeMainActivity)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Dialogs are cleared only when BackPressHelper.isEnabled() and AdSwitch.isEnabled() are
        // both true.
        if (BackPressHelper.isEnabled() && AdSwitch.isEnabled()) {
            BaseDialog.cleanAll()
        }
    }
}
