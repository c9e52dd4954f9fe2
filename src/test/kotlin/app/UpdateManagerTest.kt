/*
 * Runs UpdateManager.checkUpdate against the local AppServer twice: first with no release
 * published, then with one, following the second through the dialog, the download and the install
 * intent. Steps on background threads are awaited with waitFor, which also drains the main looper.
 */
package app

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import coreapp.CoreApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import server.AppServer
import storage.CacheDirResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class UpdateManagerTest {

    /**
     * Polls for up to 10 seconds, idling the main looper each pass so posted callbacks run and
     * sleeping 20 ms so other threads advance; the final assert fails the test on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun updateCheckDownloadsANewerReleaseOnlyWhenTheServerHoldsOne() {
        AppServer.start()
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        AppContextHolder.init(app, false)

        // The server holds no release: no newer version (2004), nothing offered.
        UpdateManager.checkUpdate(app)
        waitFor { ShadowLog.getLogsForTag("XUpdateServiceImpl").any { "2004" in it.msg } }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // The admin publishes version 2: it is offered, downloaded into the cache and installed.
        val apk = ByteArray(50_000) { it.toByte() }
        AppServer.STATE.publishRelease(app.packageName, "1.1", 2, "修复若干问题", apk)
        UpdateManager.checkUpdate(app)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否升级到1.1版本？", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The download lands in the cache root from CacheDirResolver, under a folder named after
        // the version name.
        assertArrayEquals(apk, File(CacheDirResolver.resolve(app), "1.1/update.apk").readBytes())
    }
}
