/*
 * Checks the weather screen against AppServer, whose weather state is given a city and a
 * temperature. When location is refused, the permission result shows a refusal toast and closes
 * the screen. When location is granted, the test waits up to ten seconds for the temperature to
 * appear and then compares the shown fields. It also checks that the ad area stays hidden.
 */
package com.norbelia.total.activity

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.bookkeeping.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGWeatherActivityTest {

    @Test
    fun theWeatherServiceDayIsShownOnceLocationIsAllowed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        // These values must come back unchanged in the city and temperature views.
        AppServer.STATE.setWeather("city", "上海")
        AppServer.STATE.setWeather("tem", "21")

        // Location refused: the screen says why and closes.
        val refused = Robolectric.buildActivity(AGWeatherActivity::class.java).setup().get()
        // −1 is PackageManager.PERMISSION_DENIED, so this delivers a refusal for fine location.
        refused.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(-1))
        assertEquals(app.getString(R.string.permission_location_refuse), ShadowToast.getTextOfLatestToast())
        assertTrue(refused.isFinishing)

        // Granted on the application's shadow, so the next screen's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(AGWeatherActivity::class.java).setup().get()
        val temp = screen.findViewById<TextView>(R.id.tv_temp)!!
        val end = System.currentTimeMillis() + 10_000
        // Real time has to pass for the answer to arrive, so the loop sleeps and idles the main
        // looper in turn until the temperature shows or ten seconds pass.
        while (temp.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("21", temp.text.toString())
        assertEquals("上海", screen.findViewById<TextView>(R.id.tv_city)!!.text.toString())
        // The label is followed by a full-width colon and the night-to-day range, 9℃ to 22℃.
        assertEquals(app.getString(R.string.night_day_temp) + "：9℃ - 22℃", screen.findViewById<TextView>(R.id.tv_night_day)!!.text.toString())
        // No ad SDK here: the ad area and its download offer stay hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ad_view)!!.visibility)
    }
}
