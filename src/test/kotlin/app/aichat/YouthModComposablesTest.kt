/*
 * Composes YouthModComposables.content and toggles its one switch twice. After each click it reads
 * the youth_mode flag from the default MMKV to check that the flag follows the switch: on, then
 * off.
 */
package app.aichat

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YouthModComposablesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSwitchStoresTheYouthModeThatBlocksPaying() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        // MMKV is initialized before composing, as the test reads the flag from its default
        // instance.
        MMKV.initialize(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = YouthModComposables.content)

        compose.onNode(isToggleable()).performClick()
        // waitForIdle lets the click's recomposition and write settle before the stored value is
        // read.
        compose.waitForIdle()
        assertTrue(MMKV.defaultMMKV().decodeBool("youth_mode"))
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertFalse(MMKV.defaultMMKV().decodeBool("youth_mode"))
    }
}
