/*
 * Opens the Compose screen for adding an exchange rate with AppServer running. It waits up to ten
 * seconds for the live-rate text and taps the add button. It then reads the saved CNY-to-USD rate
 * through a controller built on a fresh database object, and expects the screen to be finishing.
 */
package com.norbelia.bookkeeping.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.norbelia.bookkeeping.MtApp
import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateComposeActivity
import controller.ExchangeRateController
import database.AppDatabase
import storage.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class AddExchangeRateComposeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MtApp>()

    @Test
    fun liveRateIsFetchedAndSaved() {
        AppServer.start()
        val screen = Robolectric.buildActivity(AddExchangeRateComposeActivity::class.java).setup().get()

        // CNY to USD at first; the replacement server holds 7.2 CNY to the dollar.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("实时汇率", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo brings the button into view before the click, in case it lies below the
        // visible area.
        compose.onNodeWithText("添加").performScrollTo().performClick()
        compose.waitForIdle()

        // At 7.2 CNY per dollar, one CNY is 1/7.2 ≈ 0.1389 USD; the 1e-6 tolerance absorbs
        // floating-point error.
        assertEquals(1 / 7.2, ExchangeRateController(Session(AppDatabase(app), AppDatabase.TABLE_RATES)).getExchangeRate("CNY", "USD")!!.amount, 1e-6)
        assertTrue(screen.isFinishing)
    }
}
