/*
 * Shows the sheet offering a video or an image choice inside a bare AppCompat activity, then
 * clicks the image option through Compose testing. It expects that only the image callback ran and
 * that the sheet's fragment is gone from the manager.
 */
package bottomsheet

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norbelia.bookkeeping.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGChooseVideoOrImageBottomSheetTest {

    /**
     * An empty Compose rule sets no content itself; it finds the nodes that the sheet's own
     * composition puts on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun choosingImageRunsOnlyItsActionAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MMKV.initialize(activity)
        val chosen = mutableListOf<String>()
        AGChooseVideoOrImageBottomSheet(onVideoClick = { chosen.add("video") }, onImageClick = { chosen.add("image") })
            .show(activity.supportFragmentManager, "choose")
        // Runs the show transaction at once, so the sheet's content exists before the node lookup.
        activity.supportFragmentManager.executePendingTransactions()

        compose.onNodeWithText(activity.getString(R.string.choose_image)).performClick()
        compose.waitForIdle()

        // Each callback call is recorded, so a second call or a video call would make this list
        // differ.
        assertEquals(listOf("image"), chosen)
        assertNull(activity.supportFragmentManager.findFragmentByTag("choose"))
    }
}
