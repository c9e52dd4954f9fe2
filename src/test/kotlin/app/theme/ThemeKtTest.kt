package app.theme

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeKtTest {

    @Test
    fun savedThemeIsRestoredAndSkyBlueIsTheDefault() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        // The state is read once, when the theme file is first touched (in this JVM an earlier
        // test's screen may have done so): what it reads is loadThemeOrdinal's answer.
        MMKV.defaultMMKV().encode("CHANGE_THEME_ORDINAL", AppTheme.CORAL_THEME.ordinal)
        assertEquals(AppTheme.CORAL_THEME.ordinal, loadThemeOrdinal())

        MMKV.defaultMMKV().removeValueForKey("CHANGE_THEME_ORDINAL")
        assertEquals(AppTheme.SKY_BLUE_THEME.ordinal, loadThemeOrdinal())
    }
}
