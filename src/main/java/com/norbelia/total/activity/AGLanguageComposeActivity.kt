/*
 * Shows the shared language-selection Compose screen, passing it an activity-scoped
 * AGLanguageViewModel (created lazily by viewModels()) and the activity itself during onCreate.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.LanguageScreen
import com.norbelia.total.viewmodel.AGLanguageViewModel

class AGLanguageComposeActivity : LanguageBaseActivity() {

    private val viewModel: AGLanguageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LanguageScreen(viewModel, this@AGLanguageComposeActivity)
        }
    }

}
