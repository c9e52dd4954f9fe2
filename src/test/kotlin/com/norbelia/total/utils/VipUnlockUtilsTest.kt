/*
 * Checks VipUnlockUtils.runWithCheck against a saved user. For a non-VIP it must not run the
 * action and must leave a CustomDialog among DialogX's running dialogs. For a VIP it must run the
 * action at once. GateActivity supplies the view models the dialog asks for through its default
 * factory, each wired to AppServer through the default API service.
 */
package com.norbelia.total.utils

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.resources.AppContextHolder
import com.google.gson.Gson
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipUnlockUtilsTest {

    /** An activity that makes the dialog's view models as the app's component does. */
    class GateActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // A plain view is enough content, since the activity only hosts the dialog and its
            // view models.
            setContentView(android.view.View(this))
        }

        /**
         * A view model requested from this activity without a factory of its own comes from here,
         * built on the test server instead of the app's injection.
         */
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
                AGVipTipsPopupWindowViewModel::class.java -> AGVipTipsPopupWindowViewModel(
                    AGIntegralRepository(AGNetModule.provideDefaultApiService()), AGVipRepository(AGNetModule.provideDefaultApiService()))
                AGLoginViewModel::class.java -> AGLoginViewModel(AGBottomRepository(AGNetModule.provideDefaultApiService()))
                else -> AGIntegralViewModel(AGIntegralRepository(AGNetModule.provideDefaultApiService()))
            } as T
        }
    }

    @Test
    fun theGateRunsTheActionForAVipAndOffersTheDialogToOthers() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        // DialogX is initialised before any dialog is shown.
        DialogX.init(app)
        AppServer.start()
        val activity = Robolectric.buildActivity(GateActivity::class.java).setup().get()
        // The user JSON holds only an id and the VIP flag, so the flag is the only difference
        // between the two users.
        fun user(vip: Boolean) = Gson().fromJson("""{"user_id":"1","isVip":$vip}""", AGV2UserInfo::class.java)

        var runs = 0
        LoginUtils.saveUserInfo(user(false))
        VipUnlockUtils.runWithCheck(activity) { runs++ }
        // Idling runs anything posted to the main looper, such as showing the dialog, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, runs)
        assertTrue(BaseDialog.getRunningDialogList().any { it is CustomDialog })

        // A paid VIP, set here among the tests alone: the action runs with no dialog.
        LoginUtils.saveUserInfo(user(true))
        // The count is checked with no idle, so for a VIP the action must run synchronously inside
        // runWithCheck.
        VipUnlockUtils.runWithCheck(activity) { runs++ }
        assertEquals(1, runs)
    }
}
