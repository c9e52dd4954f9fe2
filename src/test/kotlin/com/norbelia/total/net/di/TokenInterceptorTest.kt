/*
 * Checks what happens when the server rejects a token it never issued. The test stores that token
 * and a user, then makes one authenticated user-info call. The server's rejection code must come
 * back to the caller, and the stored login must be cleared.
 */
package com.norbelia.total.net.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.google.gson.Gson
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.LoginUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenInterceptorTest {

    @Test
    fun aTokenTheServerRejectsLogsTheUserOut() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        // Both a token and a user are saved so the test starts logged in. Without them the
        // assertFalse below would pass for no reason.
        TokenManager.saveToken("a-token-the-server-never-issued")
        LoginUtils.saveUserInfo(Gson().fromJson("""{"user_id":"7"}""", AGV2UserInfo::class.java))

        // The call returns a body rather than throwing, so its code can be read directly.
        val answer = runBlocking { BaseApi.v2UserAPi.userInfo() }

        // The rejection code must reach the caller even though it also triggers the logout.
        assertEquals(70001, answer.code)
        assertFalse(LoginUtils.isLoggedIn())
        assertNull(LoginUtils.getUserInfo())
    }
}
