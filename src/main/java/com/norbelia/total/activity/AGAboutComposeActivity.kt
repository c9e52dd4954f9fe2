/*
 * Shows the user's account page under a back bar with a contact action, and refreshes user info
 * when login or sign-out events arrive. onCreate starts the app data load, then composes
 * AGMyAccountScreen from appData and the user view model, or AGEmpty while appData is null. Both
 * subscriber methods run on the main thread and end in refreshUserInfo.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.AGMyAccountScreen
import app.resources.ResourceIds
import app.theme.AGEmpty
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.SignOut
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.login.AGBack
import unnamed.ContactButton

@AndroidEntryPoint
class AGAboutComposeActivity : AboutComposeHiltBaseActivity() {

    private val aboutViewModel: AGViewModel by viewModels()

    private val userInfoViewModel: AGUserViewModel by viewModels()

    fun getUserViewModel() = userInfoViewModel

    fun getViewModel() = aboutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        getViewModel().loadData()

        setContent {
            AGBack(
                title = ResourceIds.resourceIdS4,
                actions = {
                    ContactButton {
                        IntentNavigator.loginAndOpenContact(this@AGAboutComposeActivity)
                    }
                },
            ) {
                getViewModel().appData.value?.let {
                    AGMyAccountScreen(it, getUserViewModel())
                } ?: AGEmpty()
            }
        }
    }


    /**
     * Any posted AGV2UserInfo triggers a refresh, and the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: AGV2UserInfo) {
        getUserViewModel().refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOut(event: SignOut) {
        // Only the sign_out type refreshes, and SignOut events with any other type are ignored.
        if (event.type == "sign_out"){
            getUserViewModel().refreshUserInfo()
        }
    }

}
