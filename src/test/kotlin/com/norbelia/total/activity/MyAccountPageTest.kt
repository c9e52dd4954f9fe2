/*
 * Checks that a login stored before AGAboutComposeActivity is created is picked up by it. The test
 * starts the server, signs in, builds the activity under Robolectric, and waits for its Compose
 * tree to show the settings label. The page must then show the user's nickname and not the login
 * prompt.
 */
package com.norbelia.total.activity

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.signIn
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

/** The my-account page, opened from the main menu by a user signed in at an earlier start. */
@RunWith(RobolectricTestRunner::class)
class MyAccountPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aStoredLoginShowsTheAccountAndNoLoginPrompt() {
        // Started before signIn, which this test relies on to leave a stored login behind.
        AppServer.start()
        signIn("13766600026")
        val app = RuntimeEnvironment.getApplication()
        // The explicit ComponentName uses the application's own package, so the intent resolves to
        // the activity in this app.
        Robolectric.buildActivity(AGAboutComposeActivity::class.java,
            Intent().setComponent(ComponentName(app.packageName, AGAboutComposeActivity::class.java.name))).setup()
        // Compose draws asynchronously, so the checks below must wait until the settings label
        // exists rather than run against an empty tree.
        waitFor { compose.onAllNodesWithText("设置").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("请先登录").assertDoesNotExist()
        // The nickname is shown with a leading space, so the lookup includes it to match the
        // node's text exactly. The !! relies on signIn having stored a user.
        compose.onNodeWithText(" " + LoginUtils.getUserInfo()!!.nickname).assertExists()
    }
}
