/*
 * Sends three requests through RequestHelper.request, each built on a fresh Retrofit service. The
 * server accepts the first and rejects the second for a missing header, and the third goes to a
 * port with no listener. Each request reports its code through its success or error callback into
 * one list. The test drains the main looper until three codes arrive or ten seconds pass, then
 * compares them as a set, since the calls may finish in any order.
 */
package com.norbelia.total.utils

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGLogApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestHelperTest {

    /**
     * Builds a bare Retrofit client with only a Gson converter, so no app interceptor adds
     * headers; that is why the second call carries no Package-Name.
     */
    private fun <T> api(service: Class<T>, url: String): T = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create()).build().create(service)

    @Test
    fun requestReachesItsSuccessOrItsFailureCallback() {
        AppContextHolder.init(ApplicationProvider.getApplicationContext(), false)
        // start returns the base URL that the services below are pointed at.
        val url = AppServer.start()
        val codes = mutableListOf<Int>()

        // The server keeps the crash log: success.
        RequestHelper.request(
            requestBlock = { api(AGLogApi::class.java, url).log(hashMapOf("crash" to "NPE")) },
            successBlock = { codes.add(it.code) })
        // No Package-Name header: the server answers 40000 with a message, shown as a toast.
        RequestHelper.request(
            requestBlock = { api(AGApi::class.java, url).netWorkParams() },
            errBlock = { _, code -> codes.add(code) })
        // Nobody listens: the thrown error arrives as -9.
        RequestHelper.request(
            requestBlock = { api(AGApi::class.java, "http://127.0.0.1:1/").netWorkParams() },
            errBlock = { _, code -> codes.add(code) })

        val end = System.currentTimeMillis() + 10_000
        while (codes.size < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Compared as a set, so neither order nor duplicates are checked. A callback that never
        // fires leaves fewer than three codes and fails here.
        assertEquals(setOf(20000, 40000, -9), codes.toSet())
        // The latest toast must carry the server's message from the refused call.
        assertEquals("缺少包名", ShadowToast.getTextOfLatestToast())
    }
}
