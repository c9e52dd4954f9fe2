/*
 * Drives withdrawals through AGWithdrawViewModel and the WithDrawActivity Compose screen against
 * the AppServer. The view-model test binds an account using the first method the server offers,
 * then withdraws before and after points are credited. The two screen tests start the activity
 * under MtApp and find Compose nodes by their text and semantics. The traced numbers show 1000
 * points per yuan.
 */
package com.norbelia.total.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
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

    /**
     * The empty Compose rule finds the Compose content of activities that Robolectric builds,
     * without launching one of its own.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aWithdrawIsRefusedWithoutThePointsAndTakesThemWhenHeld() {
        val userId = signIn("13766600004")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = AGWithdrawViewModel(AGIntegralRepository(AGNetModule.provideDefaultApiService()),
            AGWithdrawRepository(AGNetModule.provideDefaultApiService()))
        // Loads the withdraw options. Binding below needs the id of the first method they list.
        model.refresh()
        waitFor { model.withDrawCheck.value != null }
        var bound = false
        model.bindAccount(activity, "user@example.com", "张三", model.withDrawCheck.value!!.methods[0]!!.id) { bound = true }
        // Waits both for the bind callback and for the refreshed check to list accounts, so that a
        // withdrawal has an account to go to.
        waitFor { bound && model.withDrawCheck.value?.accounts != null }

        var done = false
        model.withdraw(activity, 10F) { done = true }
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The amount 10F appears in the message as "10.0".
        assertEquals("积分不足，无法提现10.0元", ShadowToast.getTextOfLatestToast())
        assertFalse(done)

        // Points a paid recharge bought (set here among the tests alone) cover 10 yuan.
        AppServer.STATE.creditPaidPoints(userId, 12000)
        model.withdraw(activity, 10F) { done = true }
        // 12000 credited minus 10000 for 10 yuan leaves 2000.
        waitFor { done && model.mIntegralTotal.value == 2000L }
        assertEquals(2000L, model.mIntegralTotal.value)
    }

    @Test
    @Config(application = MtApp::class)
    fun theWithdrawPageNamesItsFee() {
        // Starts the AppServer before signIn because this test runs under MtApp.
        AppServer.start()
        signIn("13766600027")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(WithDrawActivity::class.java, Intent(app, WithDrawActivity::class.java)).setup()
        waitFor { compose.onAllNodesWithText("手续费：0%").fetchSemanticsNodes().isNotEmpty() }
        // The fee text appears on exactly one node.
        assertEquals(1, compose.onAllNodesWithText("手续费：0%").fetchSemanticsNodes().size)
    }

    @Test
    @Config(application = MtApp::class)
    fun anAmountBetweenTheLimitsIsTypedDigitByDigit() {
        AppServer.start()
        // Points a paid recharge bought (set here among the tests alone): 60 yuan, within 10 to 200.
        AppServer.STATE.creditPaidPoints(signIn("13766600028"), 60000)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(WithDrawActivity::class.java, Intent(app, WithDrawActivity::class.java)).setup()
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Each field is found by its hint text, since empty text fields expose their placeholder
        // as text.
        compose.onNode(hasSetTextAction() and hasText("支付宝")).performTextInput("user@example.com")
        compose.onNode(hasSetTextAction() and hasText("支付宝真实姓名")).performTextInput("张三")
        compose.onNode(hasText("绑定") and hasClickAction()).performScrollTo().performClick()
        // After binding, the amount field appears filled with "10", the lowest amount.
        waitFor { compose.onAllNodes(hasSetTextAction() and hasText("10")).fetchSemanticsNodes().isNotEmpty() }
        val field = compose.onNode(hasSetTextAction())
        // Clears the prefilled amount so that the typed digits are the field's whole text.
        field.performTextClearance()
        field.performTextInput("2")
        field.performTextInput("3")
        // The field keeps "23" as typed, so typing "2" alone, below the lowest amount, was not
        // replaced along the way.
        field.assert(hasText("23"))
    }
}
