/*
 * Picks, stores and announces the app language through AGLanguageViewModel with Robolectric set to
 * a zh-CN device. The test class subscribes itself to EventBus and counts LanguageChanged events
 * in changes. Filtering is checked first, then a switch to Japanese, then a return to the default
 * language.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.bean.EventbusParam
import com.norbelia.total.utils.LanguageManager
import com.tencent.mmkv.MMKV
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "zh-rCN")
class AGLanguageViewModelTest {

    /**
     * Counts LanguageChanged events received while this instance is registered with EventBus.
     */
    private var changes = 0

    @Subscribe
    fun onLanguageChanged(msg: EventbusParam.LanguageChanged) {
        changes++
    }

    @Test
    fun aPickedLanguageIsAppliedStoredAndAnnounced() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        // Sets up LanguageManager before any view model call, so that the app starts by following
        // the system language.
        LanguageManager.initLanguage(app)
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = AGLanguageViewModel()
        assertTrue(model.isFollowingSystemLanguage())

        // A query that matches no language yields an empty list rather than null.
        model.filterLanguages("xyz")
        assertEquals(emptyList<String>(), model.filteredLanguages.value!!.map { it.langIsoCode })
        model.filterLanguages("中文")
        assertEquals(listOf("zh-CN", "zh-TW"), model.filteredLanguages.value!!.map { it.langIsoCode })

        model.setLanguage(activity, LanguageManager.getSupportedLanguages(app).first { it.langIsoCode == "ja" })
        // The new locale is applied to the activity's own resources configuration.
        assertEquals(Locale.JAPANESE.language, activity.resources.configuration.locales[0].language)
        // Exactly one supported language is marked selected after the switch.
        assertEquals(listOf("ja"), LanguageManager.getSupportedLanguages(app).filter { it.select }.map { it.langIsoCode })
        assertFalse(model.isFollowingSystemLanguage())
        assertFalse(model.isUsingDefaultLanguage())

        // The language the device had at first start is "zh_CN".
        model.setDefaultLanguage(app)
        assertTrue(model.isUsingDefaultLanguage())
        assertEquals("zh", app.resources.configuration.locales[0].language)
        // One event comes from setLanguage and one from setDefaultLanguage.
        assertEquals(2, changes)
        EventBus.getDefault().unregister(this)
    }
}
