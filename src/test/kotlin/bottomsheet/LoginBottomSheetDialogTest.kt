/*
 * Tests the phone sheet reached from the login screen, with AppServer started so code requests and
 * login get answers. openSheet builds the login screen, taps through to the sheet and waits for
 * Compose to settle. One test steps the code countdown on a hand-driven clock. It then checks that
 * login is refused with a toast until the agreement box is ticked. The other test checks that the
 * sheet is still usable after the screen is recreated.
 */
package bottomsheet

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsEnabled
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The phone sheet of the login screen's "other login" option, on the program's Application. */
@RunWith(RobolectricTestRunner::class)
class LoginBottomSheetDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application of the test being run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the activity controller, so a caller can recreate the screen once the sheet is open.
     */
    private fun openSheet() = Robolectric.buildActivity(AGLoginActivity::class.java, Intent(app, AGLoginActivity::class.java)).setup().also {
        compose.onNodeWithText(app.getString(R.string.other_login)).performClick()
        compose.onNodeWithText(app.getString(R.string.agree_and_login)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun theCodeCanBeResentOnceTheCountdownEndsAndLoginWaitsForTheAgreement() {
        AppServer.start()
        openSheet()
        // The first text field takes the phone number; the second takes the code further down.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("13800000011")
        // With auto-advance off, time moves only through the explicit advance calls, so the
        // countdown can be stepped exactly.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText(app.getString(R.string.get_verification_code)).performClick()
        // Steps frame by frame until the label reads "60 s", which shows that the code request
        // went through and the count began.
        waitFor { compose.mainClock.advanceTimeByFrame(); compose.onAllNodesWithText("60 s").fetchSemanticsNodes().isNotEmpty() }
        // 61 000 ms covers the full 60-second count with one second to spare, after which the send
        // button must be enabled again.
        compose.mainClock.advanceTimeBy(61_000)
        compose.onNodeWithText(app.getString(R.string.get_verification_code)).assertIsEnabled()
        compose.mainClock.autoAdvance = true

        // The code is the one the server recorded for this number with its +86 prefix; the !!
        // fails the test if none was sent.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(AppServer.STATE.codeSentTo("+86 13800000011")!!)
        compose.onNodeWithText(app.getString(R.string.aglogin_registers)).performClick()
        compose.waitForIdle()
        assertEquals(app.getString(R.string.agree_privacy_first), ShadowToast.getTextOfLatestToast())
        assertFalse(LoginUtils.isLoggedIn())

        // The one toggleable node that is off is the agreement box, and ticking it lets the next
        // click log in.
        compose.onNode(isToggleable() and isOff()).performClick()
        compose.onNodeWithText(app.getString(R.string.aglogin_registers)).performClick()
        // Login finishes asynchronously, so the test polls until it reports logged in.
        waitFor { LoginUtils.isLoggedIn() }
        assertTrue(LoginUtils.isLoggedIn())
    }

    @Test
    fun theSheetSurvivesTheScreenBeingRecreated() {
        AppServer.start()
        // recreate rebuilds the activity; the sheet must come back with it, or the button lookup
        // would find nothing.
        openSheet().recreate()
        compose.onNodeWithText(app.getString(R.string.aglogin_registers)).performClick()
        assertEquals(app.getString(R.string.agree_privacy_first), ShadowToast.getTextOfLatestToast())
    }
}
