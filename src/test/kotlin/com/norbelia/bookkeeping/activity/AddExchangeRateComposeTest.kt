package com.norbelia.bookkeeping.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateComposeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class AddExchangeRateComposeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ScreensTestApp>()

    @Test
    fun liveRateIsFetchedAndSaved() {
        AppServer.start()
        MMKV.initialize(app)
        val screen = Robolectric.buildActivity(AddExchangeRateComposeActivity::class.java).setup().get()

        // CNY to USD at first; the replacement server holds 7.2 CNY to the dollar.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("实时汇率", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("添加").performScrollTo().performClick()
        compose.waitForIdle()

        assertEquals(1 / 7.2, app.rates.getExchangeRate("CNY", "USD")!!.amount, 1e-6)
        assertTrue(screen.isFinishing)
    }
}
