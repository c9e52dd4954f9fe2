/*
 * Hosts the account and security page: it creates two activity-scoped view models and hands both,
 * plus the activity itself, to AccountAndSafeScreen, which draws everything.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.AccountAndSafeScreen
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGAccountAndSafeActivity : AccountAndSafeHiltBaseActivity() {

    private val safeViewModel: AccountAndSafeViewModel by viewModels()


    private val userInfoViewModel: AGUserViewModel by viewModels()

    fun getUserViewModel() = userInfoViewModel


    fun getAccountAndSafeViewModel() = safeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContent {
            // No load call comes before composing, so the view models are handed over just as they
            // were created.
            AccountAndSafeScreen(getAccountAndSafeViewModel(), getUserViewModel(),this)
        }
    }

}
