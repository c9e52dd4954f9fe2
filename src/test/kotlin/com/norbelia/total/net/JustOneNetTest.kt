/*
 * Checks that JustOneNet.initNetWorkParams fetches this package's admin parameters from AppServer
 * and stores them in AdminParamsStore. The value is seeded on the server first. The test then
 * polls the store, draining the main looper between tries, until it is filled or ten seconds pass.
 */
package com.norbelia.total.net

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.utils.AdminParamsStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JustOneNetTest {

    @Test
    fun adminParamsAreFetchedFromTheServerAndStored() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        // Seeded for this app's own package name, which is the entry the store must end up with.
        AppServer.STATE.setAdminParam(app.packageName, "registration_number", "京ICP备00000001号")

        JustOneNet.initNetWorkParams()

        // The fetch finishes outside the test's own flow, and any result posted to the main looper
        // only runs when idled. If the deadline passes, the !! below fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (AdminParamsStore.getAdminParams() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val params = AdminParamsStore.getAdminParams()!!
        assertEquals(app.packageName, params.package_name)
        assertEquals("京ICP备00000001号", params.registration_number)
    }
}
