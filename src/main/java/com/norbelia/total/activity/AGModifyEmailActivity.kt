/*
 * Hosts the Compose email-change screen. It gives the screen the email and user view models and a
 * callback that finishes the activity.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import app.about.screen.AGModifyEmailScreen

class AGModifyEmailActivity : BaseComposeActivity() {

    private val modifyEmailViewModel by viewModels<AGModifyEmailViewModel>()
    private val userViewModel by viewModels<AGUserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The screen calls the third argument when it wants to close, which finishes this
            // activity.
            AGModifyEmailScreen(modifyEmailViewModel, userViewModel, {
                finish()
            })
        }
    }

}
