package com.norbelia.total.pangolin

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norbelia.bookkeeping.MtApp
import com.norbelia.bookkeeping.activity.record.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer

// The splash screen with an ad slot: the ad does not come, so it goes on to the screen it was given.
@RunWith(RobolectricTestRunner::class)
class SplashPangolinActivityTest {

    @Test
    fun failedAdGoesOnToTheGivenScreen() {
        AppServer.start()
        val app = ApplicationProvider.getApplicationContext<MtApp>()
        val intent = Intent(app, SplashPangolinActivity::class.java)
            .putExtra("post_id", "887000001")
            .putExtra("main_activity_name", MainActivity::class.java.name)

        val splash = Robolectric.buildActivity(SplashPangolinActivity::class.java, intent).setup().get()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
