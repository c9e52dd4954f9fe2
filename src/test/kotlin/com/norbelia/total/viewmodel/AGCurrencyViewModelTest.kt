/*
 * Has AGCurrencyViewModel load the rate table from AppServer for a started activity and waits
 * until its data list fills. After one more looper drain, activity.isShowing() must be false. The
 * test then converts 100 CNY to USD with the rates as given and expects about 13.89.
 */
package com.norbelia.total.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGCurrencyRepository
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGCurrencyViewModelTest {

    @Test
    fun theConverterGetsTheServersRateTable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val activity = Robolectric.buildActivity(PolicyAgreementActivity::class.java,
            Intent(app, PolicyAgreementActivity::class.java).putExtra("main_activity_name", Activity::class.java.name)).setup().get()
        val model = AGCurrencyViewModel(AGCurrencyRepository(AGNetModule.provideDefaultApiService()))

        model.getData(activity)
        val end = System.currentTimeMillis() + 10_000
        // data is read directly rather than observed, so the loop polls it and drains the main
        // looper until it is non-empty or ten seconds pass.
        while (model.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more drain lets work posted after the data arrived run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isShowing())

        // 100 yuan in dollars, as the screen converts: amount × to.usdExchangeRate / from.usdExchangeRate.
        val cny = model.data.first { it.code == "CNY" }
        val usd = model.data.first { it.code == "USD" }
        assertEquals("人民币", cny.name)
        // With the server's rates, 100 × usd / cny must land within 0.01 of 13.89, which leaves
        // room for floating-point rounding.
        assertEquals(13.89, 100 * usd.usdExchangeRate / cny.usdExchangeRate, 0.01)
    }
}
