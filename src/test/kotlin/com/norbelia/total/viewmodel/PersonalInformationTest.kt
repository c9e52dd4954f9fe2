/*
 * Signs a user in by e-mail code against the in-process AppServer, then drives three view models
 * in turn. The file view model uploads a picture and hands back its URL. The user view model sets
 * that URL as the avatar, rejects a 21-character nickname and accepts a short one. Each step waits
 * on a value that its callback or LiveData sets. Each result is checked both on the view model and
 * in what LoginUtils has stored.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGFileRepository
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.UploadPathUtils
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The personal-information jobs: a new avatar uploaded and set, the nickname changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalInformationTest {

    @Test
    fun anUploadedAvatarAndANewNicknameAreKept() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        // MMKV has to be initialised before any MMKV instance is used, so this runs before any
        // repository or view model is built.
        MMKV.initialize(app)
        AppServer.start()
        val userRepository = AGUserRepository(AGNetModule.provideDefaultApiService())
        val login = AGLoginEmailViewModel(userRepository)
        // step only moves forward, from 0 to 1 when the code is sent and from 1 to 2 on login, so
        // each waitFor can tell which callback has run.
        var step = 0
        login.sendEmailCode("me@example.com", "login", { step = 1 }, {})
        waitFor { step == 1 }
        // The code is read from the server's own state under the same address the code was sent
        // to.
        login.loginByEmail("me@example.com", AppServer.STATE.codeSentTo("me@example.com"), null, { step = 2 }, {})
        waitFor { step == 2 }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // 20,000 bytes of a repeating 256-value pattern, so a truncated or reordered download
        // fails the byte comparison below.
        val picture = File(app.cacheDir, "me.jpg").apply { writeBytes(ByteArray(20_000) { it.toByte() }) }
        var url: String? = null
        var lastProgress = 0
        AGFileViewModel(AGFileRepository(AGNetModule.provideDefaultApiService()), AGNetModule.provideDefaultApiService())
            .uploadFileByBig(activity, activity, picture, UploadPathUtils.buildUploadPath("image/avatar_user", "jpg", true),
                { url = it }, {}, { lastProgress = it })
        waitFor { url != null }
        // The progress callback keeps only its last value, which has to be 100 once the URL has
        // arrived.
        assertEquals(100, lastProgress)
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())

        val user = AGUserViewModel(userRepository)
        user.changeAvatar(url!!)
        waitFor { user.userLiveData.value?.avatar == url }
        assertEquals(url, LoginUtils.getAvatar())

        // 21 characters is one more than the 1-to-20 range the toast text names, so a toast is
        // expected instead of a change.
        user.changeNickname("x".repeat(21))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("昵称需为1到20个字", ShadowToast.getTextOfLatestToast())
        user.changeNickname("小明")
        waitFor { user.userLiveData.value?.nickname == "小明" }
        assertEquals("小明", LoginUtils.getUserInfo()!!.nickname)
    }
}
