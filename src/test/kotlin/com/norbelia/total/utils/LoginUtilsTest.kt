/*
 * Checks that LoginUtils saves, reads and clears a user. The test registers itself on the default
 * EventBus, saves a token and a user, and checks that LoginUtils reports them. It then logs out
 * and checks that everything is cleared. The two subscriber methods record each posted user and
 * SignOut in arrival order, so the last check also proves saving posts the user and logout posts
 * SignOut, in that order.
 */
package com.norbelia.total.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.SignOut
import com.norbelia.total.bean.TokenManager
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginUtilsTest {

    /**
     * Events in arrival order; the test reads positions 0 and 1.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onUser(user: AGV2UserInfo) { events.add(user) }

    @Subscribe
    fun onSignOut(signOut: SignOut) { events.add(signOut) }

    @Test
    fun userIsSavedReadAndClearedByLogout() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        // Registered before saveUserInfo so the user event is caught. It is unregistered at the
        // end so the default bus drops its reference to this test.
        EventBus.getDefault().register(this)
        val user = Gson().fromJson("""{"user_id":"7","nickname":"小明","isVip":true}""", AGV2UserInfo::class.java)

        // Starts logged out, so the later true comes from the token and user saved here.
        assertFalse(LoginUtils.isLoggedIn())
        TokenManager.saveToken("t-1")
        LoginUtils.saveUserInfo(user)

        assertTrue(LoginUtils.isLoggedIn())
        assertEquals("小明", LoginUtils.getUserInfo()!!.nickname)
        assertTrue(LoginUtils.getUserInfo()!!.isVip)

        LoginUtils.logout()
        assertFalse(LoginUtils.isLoggedIn())
        assertNull(LoginUtils.getUserInfo())
        // getEmail gives an empty string, not null, once the user is gone.
        assertEquals("", LoginUtils.getEmail())
        assertTrue(events[0] is AGV2UserInfo && events[1] is SignOut)
        EventBus.getDefault().unregister(this)
    }
}
