/*
 * Walks the launch path as a user would. It starts AppServer, checks that the manifest's MtApp is
 * the running Application, builds SplashActivity and follows its started intent to
 * PolicyAgreementActivity. It then taps agree, follows the next intent to MainActivity and makes
 * it visible. Each hop builds the next activity from the exact intent the previous one started, so
 * any extras it added are carried along. The visible texts of the main window are printed and must
 * not be empty.
 */
package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norbelia.bookkeeping.MtApp
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.activity.SplashActivity
import com.norbelia.bookkeeping.activity.record.MainActivity
import com.norbelia.total.activity.PolicyAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/**
 * The program's start in its host, Robolectric (README, "Start"): the replacement server, the
 * Application of the manifest, the launcher activity, the consent screen, the main screen; it
 * prints the texts the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {

    @Test
    fun startsFromTheLauncherToTheMainScreen() {
        AppServer.start()
        assertTrue(RuntimeEnvironment.getApplication() is MtApp)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toPolicy = next(splash)
        assertEquals(PolicyAgreementActivity::class.java.name, toPolicy.component!!.className)

        val policy = Robolectric.buildActivity(PolicyAgreementActivity::class.java, toPolicy).setup().get()
        policy.findViewById<Button>(R.id.btn_agree)!!.performClick()
        val toMain = next(policy)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().visible().get()
        val texts = mutableListOf<String>()
        collectTexts(main.window.decorView, texts)
        println("[start] ${main.title}: " + texts.joinToString(" | "))
        assertTrue(texts.isNotEmpty())
    }

    /**
     * Returns the next intent the activity started, as recorded by its shadow, and takes it off
     * that record.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with its whole subtree.
     * Every TextView with non-blank text, Buttons included, adds its text in layout order.
     */
    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
