/*
 * Hosts the phone-number change screen in Compose. It hands the screen two view models scoped to
 * this activity, one for the phone change and one for user info, plus a callback.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.AGModifyPhoneScreen
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel

class AGModifyPhoneActivity : ModifyPhoneHiltBaseActivity() {

    private val modifyPhoneViewModel by viewModels<AGModifyPhoneViewModel>()
    private val userViewModel by viewModels<AGUserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The trailing lambda lets the screen close this activity.
            AGModifyPhoneScreen(
                viewModel = modifyPhoneViewModel,
                userInfoViewModel = userViewModel
            ) { finish() }
        }
    }
}
