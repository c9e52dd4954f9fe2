/*
 * Composes SetPasswordScreen and types into its two text fields, checking the toast each invalid
 * pair gives: first different entries, then matching entries that are too short. Toasts are read
 * with ShadowToast after the main looper is idled.
 */
package app.about.screen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.viewmodel.AGSetPasswordViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetPasswordScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPasswordIsSentOnlyWhenBothFieldsMatchAndItIsLongEnough() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SetPasswordScreen(AGSetPasswordViewModel(AGNetModule.provideDefaultApiService()), activity) }
        // The fields come in composition order: index 0 is typed as the password and index 1 as
        // the repeat.
        val fields = compose.onAllNodes(hasSetTextAction())
        // Filtering on a click action picks the button rather than other nodes that show the same
        // text.
        val submit = compose.onAllNodes(hasClickAction() and hasText("设置密码"))[0]

        fields[0].performTextInput("secret1")
        fields[1].performTextInput("secret2")
        submit.performClick()
        // Idling the main looper lets a toast posted from the click show before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())

        // performTextInput inserts at the cursor, so both fields are cleared first or the new text
        // would be added to the old.
        fields[0].performTextClearance()
        fields[1].performTextClearance()
        fields[0].performTextInput("abc")
        fields[1].performTextInput("abc")
        submit.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("密码至少需要6位", ShadowToast.getTextOfLatestToast())
    }
}
