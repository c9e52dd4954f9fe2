/*
 * Hosts the AI chat Compose screen with an activity-scoped view model and the activity itself, and
 * reloads the view model's integral whenever the activity resumes.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.aichat.renderAiChatScreen
import com.norbelia.total.viewmodel.AGAiViewModel

class AGAiChatActivity : AiChatHiltBaseActivity() {

    private val viewModel : AGAiViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            renderAiChatScreen(
                viewModel,
                activity = this
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate, so the value is
        // fetched again after the user leaves and comes back.
        viewModel.loadIntegral()
    }
}
