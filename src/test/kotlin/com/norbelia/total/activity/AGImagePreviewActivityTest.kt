/*
 * Checks the image preview screen in three steps. Started without an image extra, it shows no
 * drawable. Started with an image_uri extra, it shows a drawable even though the file cannot be
 * read. Tapping back then finishes it.
 */
package com.norbelia.total.activity

import android.app.Application
import android.content.Intent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.bookkeeping.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGImagePreviewActivityTest {

    @Test
    fun thePreviewLoadsTheImageItIsGivenAndBackCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The context holder and MMKV are set up before any screen is built.
        AppContextHolder.init(app, false)
        MMKV.initialize(app)

        val empty = Robolectric.buildActivity(AGImagePreviewActivity::class.java).setup().get()
        // No extra was given, so no image may be set.
        assertNull(empty.findViewById<ImageView>(R.id.iv_preview)!!.drawable)

        val screen = Robolectric.buildActivity(AGImagePreviewActivity::class.java,
            Intent(app, AGImagePreviewActivity::class.java).putExtra("image_uri", "file:///nowhere.png")).setup().get()
        // The app icon stands in while the image loads, and when it cannot be had.
        assertNotNull(screen.findViewById<ImageView>(R.id.iv_preview)!!.drawable)
        // The back icon must finish the screen.
        screen.findViewById<ImageView>(R.id.iv_back)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
