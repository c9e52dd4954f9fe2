/*
 * Shows the contact Compose screen with two callbacks and passes it the view model and package
 * name. The first callback only closes this activity. The second opens the feedback activity and
 * then closes this one.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.app.aichat.ContactScreen
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.viewmodel.AGContactViewModel

class AGContactActivity : ContactHiltBaseActivity() {

    private val viewModel: AGContactViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ContactScreen(
                { finish() },
                {
                    IntentNavigator.startFeedbackActivity(this)
                    finish()
                },
                viewModel,
                packageName
            )
        }
    }

    /**
     * Returning true without adding items leaves the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Every selection is reported as handled without any action, so no default handling runs for
     * menu items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }
}
