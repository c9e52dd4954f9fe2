/*
 * Builds AGAiViewModel on AppServer's AI and default endpoints, waits for its model list, and
 * checks that the first entry is selected. A message sent while signed out must end with the login
 * toast and keep only the user's own message. After a user is registered and the chat cleared, a
 * second message must get an assistant reply that summarises it. The view model must then also
 * report a login and a zero balance.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.net.di.NetModule
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGAiRepository
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.utils.LoginUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGAiViewModelTest {

    @Test
    fun theReplyStreamsInASummaryOfTheMessageForASignedInUserOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        // The AI repository uses its own Retrofit from createAiRetrofit on the base URL API, apart
        // from the default service used for the balance.
        val model = AGAiViewModel(AGAiRepository(NetModule.provideAGAiApi(AGNetModule.createAiRetrofit(AGNetModule.provideBaseUrlApi()))),
            AGIntegralRepository(AGNetModule.provideDefaultApiService()), app)
        waitFor { model.models.value.isNotEmpty() }
        assertEquals(model.models.value[0], model.selectedModel.value)

        // Nobody signed in: the server refuses and no answer stays.
        model.sendMessage("你好")
        waitFor { !model.isChatting.value }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // One message left means the user's message stays and no assistant entry remains for the
        // refused request.
        assertEquals(1, model.messages.size)

        val login = AGLoginViewModel(AGBottomRepository(AGNetModule.provideDefaultApiService()))
        var sent = false
        login.checkAccount("13900000000", { sent = true }, {})
        waitFor { sent }
        login.register("13900000000", AppServer.STATE.codeSentTo("+86 13900000000")!!, "86") {}
        waitFor { LoginUtils.isLoggedIn() }

        // Clearing makes the next reply count this message as the first one.
        model.clearChat()
        model.sendMessage("记账很重要。每天记账，记账让我省钱！")
        waitFor { !model.isChatting.value }
        val reply = model.messages.last()
        assertEquals("assistant", reply.role)
        // Worked count: the sent text has 18 characters, punctuation included, and 2 sentences
        // ending at the full stop and the exclamation mark.
        assertTrue(reply.content, reply.content.startsWith("收到你的第 1 条消息，共 18 字、2 句。"))
        // The quoted point is the first sentence without its full stop.
        assertTrue(reply.content, reply.content.contains("要点：「记账很重要」"))
        assertTrue(model.isLogin.value)
        // A newly registered user's balance reads 0 here.
        assertEquals(0L, model.currentIntegral.value)
    }
}
