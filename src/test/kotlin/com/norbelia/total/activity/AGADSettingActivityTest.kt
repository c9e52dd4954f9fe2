/*
 * Starts the ad-settings screen with the shield flag stored as true and checks that the switch
 * shows unchecked. One click on the shield button must then check the switch and store false at
 * once, without restarting the screen.
 */
package com.norbelia.total.activity

import android.app.Application
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.bookkeeping.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGADSettingActivityTest {

    @Test
    fun liftingTheShieldTakesEffectAtOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The context holder and MMKV are set up before the screen is built.
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        // The switch shows the opposite of this flag, so true leaves it unchecked.
        MMKV.defaultMMKV().encode("ad_shield", true)

        val screen = Robolectric.buildActivity(AGADSettingActivity::class.java).setup().get()
        val switch = screen.findViewById<SwitchCompat>(R.id.ad_shield_switch)!!
        assertFalse(switch.isChecked)

        screen.findViewById<android.view.View>(R.id.ad_shield_button)!!.performClick()
        assertTrue(switch.isChecked)
        // decodeBool's default is true, so the assertion passes only if false was really written.
        assertFalse(MMKV.defaultMMKV().decodeBool("ad_shield", true))
    }
}
