/*
 * Spends points and asks for a VIP trial through view models against the AppServer. It also holds
 * the waitFor and signIn helpers that the other test classes in this package import. signIn
 * prepares the app context, MMKV and the server, then logs in through the app's own
 * code-sent-by-text flow. The tests read the resulting state from LoginUtils and from toasts.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import android.os.Looper
import app.resources.AppContextHolder
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.utils.LoginUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGIntegralViewModelTest {

    companion object {
        /**
         * Polls done for up to 10 seconds, idling the main looper and sleeping 20 ms between
         * checks. It returns silently when the time runs out, so a timeout shows up as a failed
         * assertion in the caller.
         */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                // Runs the main-thread work queued by callbacks and LiveData; without it,
                // callbacks posted to the main looper would never run.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Signs a new phone user in through the app's own login; returns the user's id. */
        fun signIn(phone: String): String {
            val app = RuntimeEnvironment.getApplication()
            AppContextHolder.init(app, false)
            MMKV.initialize(app)
            AppServer.start()
            val login = AGLoginViewModel(AGBottomRepository(AGNetModule.provideDefaultApiService()))
            var sent = false
            login.checkAccount(phone, { sent = true }, {})
            waitFor { sent }
            var done = false
            // Takes the verification code straight from the server's state, keyed by "+86 " and
            // the phone number. The !! fails the test if no code was sent.
            login.register(phone, AppServer.STATE.codeSentTo("+86 $phone")!!, "86") { done = true }
            waitFor { done }
            return LoginUtils.getUserInfo()!!.user_id
        }
    }

    @Test
    fun pointsAreSpentOnlyWhenTheUserHoldsThem() {
        val userId = signIn("13766600001")
        val model = AGIntegralViewModel(AGIntegralRepository(AGNetModule.provideDefaultApiService()))
        var error: String? = null
        var spent = false
        // The new user holds no points, so only the error callback is expected.
        model.integralReduce(300, "解锁功能", { spent = true }, { error = it })
        waitFor { error != null }
        assertEquals("积分不足", error)
        assertFalse(spent)

        // Points a paid recharge bought (set here among the tests alone), then spent.
        AppServer.STATE.creditPaidPoints(userId, 500)
        // error keeps its earlier value, so completion is awaited through spent alone.
        model.integralReduce(300, "解锁功能", { spent = true }, { error = it })
        waitFor { spent }
        var balance = -1L
        model.integralRank({ balance = it.total_fraction }, {})
        waitFor { balance >= 0 }
        // 500 credited minus 300 spent leaves 200.
        assertEquals(200L, balance)
    }

    @Test
    fun theServerRefusesTheOneDayTrial() {
        signIn("13766600002")
        val model = AGVipTipsPopupWindowViewModel(
            AGIntegralRepository(AGNetModule.provideDefaultApiService()), AGVipRepository(AGNetModule.provideDefaultApiService()))
        // Shows the trial offer first, so that the waitFor below can see the flag turn back to
        // false once the server refuses.
        model.showTryOut()
        var granted = false
        model.getOneDayVipByTryOut { granted = true }
        waitFor { !model.mShowTriVip.value }
        assertFalse(granted)
        assertFalse(model.mShowTriVip.value)
        assertEquals("免费试用会员暂未开放，请开通会员", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginUtils.getUserInfo()!!.isVip)
    }
}
