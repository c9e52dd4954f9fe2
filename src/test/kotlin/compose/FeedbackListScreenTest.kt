/*
 * Registers a phone number against the in-process AppServer, sends one feedback through
 * AGFeedBackViewModel, then renders FeedbackListScreen on that same view model. Registration
 * finishes first, so the feedback belongs to a logged-in user. The screen is only set after the
 * send callback, so the list it loads should already hold the new item.
 */
package compose

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.tencent.mmkv.MMKV
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackListScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theListShowsTheFeedbackTheUserSent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val login = AGLoginViewModel(AGBottomRepository(AGNetModule.provideDefaultApiService()))
        var codeSent = false
        login.checkAccount("13600000000", { codeSent = true }, {})
        waitFor { codeSent }
        // The code is looked up under the number with its "+86 " prefix, while register takes the
        // bare number and the country code separately.
        login.register("13600000000", AppServer.STATE.codeSentTo("+86 13600000000")!!, "86") {}
        waitFor { LoginUtils.isLoggedIn() }
        val model = AGFeedBackViewModel(AGFeedBackRepository(AGNetModule.provideDefaultApiService()))
        var sent = false
        model.createFeedback("意见反馈", "导出", "导出的表格打不开", { sent = true }, {})
        waitFor { sent }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { FeedbackListScreen(model, {}, {}, {}) }
        // The list fills asynchronously, so the rule polls the semantics tree for up to 10 seconds
        // for the feedback text before anything is asserted.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("导出的表格打不开")).fetchSemanticsNodes().isNotEmpty() }
        // The row heading joins the first two createFeedback arguments with " · ".
        compose.onNode(hasText("意见反馈 · 导出")).assertExists()
    }
}
