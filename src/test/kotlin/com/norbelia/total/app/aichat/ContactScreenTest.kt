/*
 * Drives ContactScreen through three submissions against AppServer. With only the description
 * filled, it must toast the fill-in prompt. With both fields filled but nobody signed in, it must
 * toast the login prompt. After a user is registered, the message must be accepted and confirmed
 * on screen with its id. Finally the first feedback page is read from the server to check the
 * message was stored, with the contact and package joined into its title.
 */
package com.norbelia.total.app.aichat

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.resources.AppContextHolder
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGContactRepository
import com.norbelia.total.repository.FeedbackPagingSource
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGContactViewModel
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theContactFormIsSentToTheServerOnlyFilledInAndSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        // The view model is built directly on the default API service instead of through the app's
        // injection.
        val model = AGContactViewModel(AGContactRepository(AGNetModule.provideDefaultApiService()))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The two empty lambdas are callbacks the test does not use. The last argument is the
        // package name that later appears in the stored title.
        activity.setContent { ContactScreen({}, {}, model, "com.norbelia.bookkeeping") }
        // The test treats index 0 as the contact field and index 1 as the description, so
        // reordering the screen's text fields breaks it.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[1].performTextInput("导出的表格打不开")
        compose.onNode(hasText("提交")).performClick()
        // The toast is posted asynchronously, so the wait runs until one exists before its text is
        // checked.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请填写联系方式和问题描述", ShadowToast.getTextOfLatestToast())

        fields[0].performTextInput("user@example.com")
        compose.onNode(hasText("提交")).performClick()
        // Waiting for sending to fall back to false as well as for the toast ensures the refused
        // request has finished before signing in.
        waitFor { model.sending.value == false && ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())

        // Signs up a new user through the login flow. checkAccount has the server send a code, and
        // register is given the code the server recorded for that number with its +86 prefix.
        val login = AGLoginViewModel(AGBottomRepository(AGNetModule.provideDefaultApiService()))
        var codeSent = false
        login.checkAccount("13500000007", { codeSent = true }, {})
        waitFor { codeSent }
        login.register("13500000007", AppServer.STATE.codeSentTo("+86 13500000007")!!, "86") {}
        waitFor { LoginUtils.isLoggedIn() }
        compose.onNode(hasText("提交")).performClick()
        // sent holds the created entry, and its id is the number the confirmation text quotes.
        waitFor { model.sent.value != null }
        compose.onNode(hasText("已收到你的留言（编号 ${model.sent.value!!.id}），我们会尽快联系你")).assertExists()

        // Loads the paging source directly as a refresh of up to 20 items with no key. The cast to
        // Page fails the test if an error result comes back.
        val kept = runBlocking {
            FeedbackPagingSource(AGFeedBackRepository(AGNetModule.provideDefaultApiService()))
                .load(androidx.paging.PagingSource.LoadParams.Refresh(null, 20, false))
        } as androidx.paging.PagingSource.LoadResult.Page
        assertEquals("导出的表格打不开", kept.data[0].content)
        // The title joins the contact given in the form and the package name passed to the screen
        // with a middle dot.
        assertEquals("user@example.com · com.norbelia.bookkeeping", kept.data[0].title)
    }
}
