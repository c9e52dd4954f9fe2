/*
 * Drives the start-up and back-press helper with plain activities. The first test follows the
 * consent path. Launching from a splash first opens the policy screen and finishes the splash.
 * Agreeing there records consent and opens the target. A later launch then goes straight to the
 * target. The second test checks that one back press only shows a hint toast and that a second
 * press finishes the screen.
 */
package app.resources

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.PolicyAgreementActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackPressHelperTest {

    /**
     * Any activity class serves as the main-screen target, because only its class name is
     * compared.
     */
    private val main = Activity::class.java

    /**
     * Runs before each test: MMKV is initialized first, then the helper is given the application.
     */
    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        BackPressHelper.initialize(app, false)
    }

    @Test
    fun theStartAsksForConsentOnceThenOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        BackPressHelper.launch(splash, main)
        val toPolicy = shadowOf(splash).nextStartedActivity
        assertEquals(PolicyAgreementActivity::class.java.name, toPolicy.component!!.className)
        assertTrue(splash.isFinishing)

        val policy = Robolectric.buildActivity(PolicyAgreementActivity::class.java, toPolicy).setup().get()
        // Consent stays unrecorded until the agree button is clicked.
        assertFalse(BackPressHelper.isPolicyAgreed())
        policy.findViewById<Button>(R.id.btn_agree)!!.performClick()
        assertTrue(BackPressHelper.isPolicyAgreed())
        assertEquals(main.name, shadowOf(policy).nextStartedActivity.component!!.className)

        // Consent is now recorded, so this launch must skip the policy screen.
        val nextSplash = Robolectric.buildActivity(Activity::class.java).setup().get()
        BackPressHelper.launch(nextSplash, main)
        assertEquals(main.name, shadowOf(nextSplash).nextStartedActivity.component!!.className)
    }

    @Test
    fun backClosesTheScreenOnlyOnTheSecondPress() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The helper is attached to the screen before its back presses are handled.
        BackPressHelper.attach(screen)
        BackPressHelper.handleBackPressed(screen)
        assertFalse(screen.isFinishing)
        // The first press must leave the screen open and show this toast text.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        BackPressHelper.handleBackPressed(screen)
        assertTrue(screen.isFinishing)
    }
}
