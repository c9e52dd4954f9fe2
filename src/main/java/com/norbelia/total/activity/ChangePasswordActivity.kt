/*
 * Hosts the password change screen in Compose. It gives the screen this activity's
 * AGChangePasswordViewModel and the activity itself as context, so the view model outlives
 * configuration changes while the screen is recreated.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.ChangePasswordScreen
import com.norbelia.total.viewmodel.AGChangePasswordViewModel

class ChangePasswordActivity : ChangePasswordHiltBaseActivity() {

    private val changePasswordViewModel by viewModels<AGChangePasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChangePasswordScreen(
                changePasswordViewModel = changePasswordViewModel,
                context = this,
            )
        }
    }
}
