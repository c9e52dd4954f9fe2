/*
 * Shows ThemeScreen on a bare ComponentActivity and taps the theme labelled 珊瑚红. It then checks
 * that this becomes the current theme state, and that its ordinal is what loadThemeOrdinal reads
 * back as the stored choice.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import app.theme.AppTheme
import app.theme.getThemeState
import app.theme.loadThemeOrdinal
import com.norbelia.total.viewmodel.ThemeViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedThemeIsShownAndStoredForTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeScreen(ThemeViewModel(), activity) }

        compose.onNodeWithText("珊瑚红").performClick()
        // Lets the click's state change and any recomposition finish before the checks run.
        compose.waitForIdle()
        assertEquals(AppTheme.CORAL_THEME, getThemeState().value)
        // The stored value is the enum ordinal, so it only matches while AppTheme keeps its
        // entries in the same order.
        assertEquals(AppTheme.CORAL_THEME.ordinal, loadThemeOrdinal())
    }
}
