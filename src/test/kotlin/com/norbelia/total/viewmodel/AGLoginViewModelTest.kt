/*
 * Logs a phone user in with a texted code through AGLoginViewModel. A wrong code is refused and
 * leaves the user logged out; the right code logs the user in and puts the stored token into the
 * request headers.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.LoginUtils
import com.tencent.mmkv.MMKV
import net.RequestHeaders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGLoginViewModelTest {

    @Test
    fun aPhoneLogsInWithTheCodeSentToItAndNotWithAnother() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val model = AGLoginViewModel(AGBottomRepository(AGNetModule.provideDefaultApiService()))
        var sent = false
        model.checkAccount("13800000000", { sent = true }, {})
        waitFor { sent }
        // Reads the code that the server recorded for this phone.
        val code = AppServer.STATE.codeSentTo("+86 13800000000")!!

        // A wrong code: the server's message shows and nobody is logged in.
        model.register("13800000000", if (code == "000000") "111111" else "000000", "86") {}
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginUtils.isLoggedIn())

        var loggedIn = false
        model.register("13800000000", code, "86") { loggedIn = true }
        waitFor { loggedIn }
        assertTrue(LoginUtils.isLoggedIn())
        assertEquals("13800000000", LoginUtils.getPhoneNumber())
        // After login, the Authorization header that RequestHeaders builds equals the token held
        // by TokenManager.
        assertEquals(TokenManager.getToken(), RequestHeaders.buildHeaders()["Authorization"])
    }
}
