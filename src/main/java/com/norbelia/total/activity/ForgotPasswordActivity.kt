/*
 * Hosts the forgot-password flow as a Compose screen with no XML layout. Two activity-scoped view
 * models are created lazily and passed, with the activity itself, to ForgotPasswordScreen. The
 * user-info view model is asked to reload on every resume.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ForgotPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.about.screen.ForgotPasswordScreen

/**
 * 忘记密码页面：纯 Compose（无 XML setContentView）。
 */
@AndroidEntryPoint
class ForgotPasswordActivity : ForgotPasswordHiltBaseActivity() {

    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()
    private val userViewModel: AGUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ForgotPasswordScreen(
                forgotPasswordViewModel,
                userViewModel,
                this
            )
        }
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground. The empty
     * lambda means this call site ignores the callback's result.
     */
    override fun onResume() {
        super.onResume()
        // 每次回到页面时刷新用户信息
        userViewModel.getUserInfo { }
    }
}
