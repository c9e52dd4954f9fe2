package com.norbelia.total.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.norbelia.bookkeeping.MtApp
import com.norbelia.total.activity.integral.WithDrawActivity
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGWithdrawRepository
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.signIn
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGWithdrawViewModelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aWithdrawIsRefusedWithoutThePointsAndTakesThemWhenHeld() {
        val userId = signIn("13766600004")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = AGWithdrawViewModel(AGIntegralRepository(AGNetModule.provideDefaultApiService()),
            AGWithdrawRepository(AGNetModule.provideDefaultApiService()))
        model.refresh()
        waitFor { model.withDrawCheck.value != null }
        var bound = false
        model.bindAccount(activity, "user@example.com", "张三", model.withDrawCheck.value!!.methods[0]!!.id) { bound = true }
        waitFor { bound && model.withDrawCheck.value?.accounts != null }

        var done = false
        model.withdraw(activity, 10F) { done = true }
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("积分不足，无法提现10.0元", ShadowToast.getTextOfLatestToast())
        assertFalse(done)

        // Points a paid recharge bought (set here among the tests alone) cover 10 yuan.
        AppServer.STATE.creditPaidPoints(userId, 12000)
        model.withdraw(activity, 10F) { done = true }
        waitFor { done && model.mIntegralTotal.value == 2000L }
        assertEquals(2000L, model.mIntegralTotal.value)
    }

    @Test
    @Config(application = MtApp::class)
    fun theWithdrawPageNamesItsFee() {
        AppServer.start()
        signIn("13766600027")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(WithDrawActivity::class.java, Intent(app, WithDrawActivity::class.java)).setup()
        waitFor { compose.onAllNodesWithText("手续费：0%").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodesWithText("手续费：0%").fetchSemanticsNodes().size)
    }
}
