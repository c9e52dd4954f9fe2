/*
 * Starts the real CoreApplication under Robolectric and checks what its onCreate leaves behind.
 * That is a saved language entry, a registered LocaleChangeReceiver and, after a second onCreate,
 * the saved language applied to the resources' configuration.
 */
package coreapp

import androidx.test.core.app.ApplicationProvider
import com.norbelia.total.bean.AGUILang
import com.norbelia.total.utils.KvStore
import locale.LocaleChangeReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CoreApplicationTest {

    @Test
    fun startOpensTheStoresAndAppliesTheSavedLanguage() {
        // Robolectric has already run onCreate once before this line, because the config names
        // CoreApplication.
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        // The first start found no saved language: it stored "follow the system".
        assertEquals("default", (KvStore.decodeObject("ag_language", AGUILang::class.java) as AGUILang).langIsoCode)
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is LocaleChangeReceiver })

        // The user picks French; the next start applies it.
        KvStore.encodeObject("ag_language", AGUILang("fr", "Français", Locale.FRENCH))
        // onCreate is called again by hand to act as the next start, which reads the language just
        // stored.
        app.onCreate()
        assertEquals("fr", app.resources.configuration.locales[0].language)
    }
}
