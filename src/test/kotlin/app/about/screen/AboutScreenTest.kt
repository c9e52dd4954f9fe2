/*
 * Composes AboutScreen with an AdminParams whose version is newer than the app. It checks the
 * update notice and the app's own version as shown, and that tapping the user agreement link
 * starts an activity with a docs url.
 */
package app.about.screen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.resources.AppContextHolder
import com.norbelia.total.bean.AdminParams
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAboutPageAnnouncesANewerVersionShowsItsOwnAndOpensTheDocs() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app, false)
        // MMKV, AppServer and the context holder are set up before the activity is built and
        // composed.
        MMKV.initialize(app)
        AppServer.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // version_code at Int.MAX_VALUE exceeds any installed version code, so the newer-version
        // notice must show.
        activity.setContent { AboutScreen(AdminParams(version_code = Int.MAX_VALUE, version_name = "9.9")) }

        compose.onNode(hasText("发现新版本 v9.9", substring = true)).assertExists()
        // the manifest's version
        compose.onNode(hasText("版本 1.0 (1)")).assertExists()
        compose.onNode(hasText("《用户协议》")).performClick()
        // The link starts an activity whose url extra must end in the user-agreement docs path.
        val opened = shadowOf(activity).nextStartedActivity
        assertTrue(opened.getStringExtra("url")!!.endsWith("/docs/app/other/user_agreement"))
    }
}
