/*
 * Hosts the set-password Compose screen with no XML layout. In onCreate, an activity-scoped view
 * model and the activity itself are passed to SetPasswordScreen.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGSetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.about.screen.SetPasswordScreen

/**
 * 设置密码页面：纯 Compose（无 XML setContentView）。
 */
@AndroidEntryPoint
class SetPasswordActivity : SetPasswordHiltBaseActivity() {

    /**
     * Created lazily on first access inside setContent. It is scoped to this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    private val viewModel: AGSetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SetPasswordScreen(viewModel, this)
        }
    }
}
