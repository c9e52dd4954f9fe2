/*
 * Checks that both account documents are served by AppServer. For each one, the test calls
 * DocsHelper.openDocPage, takes the url extra of the activity it starts, and fetches that address
 * over HTTP. It expects status 200 and a heading with the document's title. The run uses the zh
 * locale, which the expected titles are written in.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "zh")
class DocsHelperTest {

    @Test
    fun theAccountPagesDocumentsAreServed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        for ((path, title) in listOf("person" to "个人信息收集清单", "sdk" to "第三方SDK共享清单")) {
            DocsHelper.openDocPage(activity, path)
            // nextStartedActivity removes the recorded intent it returns, so each pass reads only
            // the intent its own openDocPage call started.
            val url = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
            val connection = URL(url).openConnection() as HttpURLConnection
            // The url is the failure message, so a failing status names the document.
            assertEquals(url, 200, connection.responseCode)
            assertTrue(connection.inputStream.readBytes().toString(Charsets.UTF_8).contains("<h1>$title</h1>"))
        }
    }
}
