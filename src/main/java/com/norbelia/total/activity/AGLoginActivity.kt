/*
 * Runs the login screen and closes it once a user is known, returning that user in the "user_info"
 * extra with RESULT_OK. A user can arrive two ways: through userLiveData, which observeUserInfo
 * subscribes to and then fills by calling getUserInfo, or as an AGV2UserInfo EventBus event
 * delivered on the main thread. A SignOut event makes the view model refresh the user. A
 * ThirdParty event runs the WeChat phone-binding helper, after which the activity simply finishes.
 * Activity results are forwarded to the Tencent SDK.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.about.screen.AGMainLoginScreen
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.SignOut
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.V2LoginData
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.ThirdPartyLoginHelper
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AGLoginActivity : LoginBaseActivity() {

    private val userViewModel: AGUserViewModel by viewModels()
    private val integralViewModel: AGIntegralViewModel by viewModels()
    private val thirtyViewModel: AGThirtyViewModel by viewModels()
    private val tag = "AGLoginActivity"

    override val actionBarAndStatusBar = ActionBarAndStatusBar.FullScreen

    /**
     * Puts the user under the "user_info" key and finishes, so the caller receives it with
     * RESULT_OK.
     */
    fun setResultAndFinish(info: AGV2UserInfo) {
        val data = Intent()
        data.putExtra("user_info", info)
        setResult(RESULT_OK, data)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginAndFinish(event: AGV2UserInfo) {
        setResultAndFinish(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.logDebug(tag, "onActivityResult requestCode:$requestCode resultCode:$resultCode data:$data")
        // Hands the result to the Tencent SDK so its login callback can run; no listener is given
        // here.
        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The trailing lambda asks the view model to load the user, and the result reaches
            // handleUserInfo through the observer.
            AGMainLoginScreen(thirtyViewModel, this) {
                userViewModel.getUserInfo()
            }
        }
        observeUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOut(event: SignOut) {
        userViewModel.refreshUserInfo()
    }

    override fun onStart() {
        super.onStart()
        observeUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatNeedBindPhone(event: ThirdParty) {
        LogUtils.logDebug(tag, "onWechatNeedBindPhone $event")
        ThirdPartyLoginHelper.bindWechat(this, event) {
            handleLoginData(this, it)
        }
    }

    private fun observeUserInfo() {
        userViewModel.userLiveData.observe(this) {
            handleUserInfo(this, it)
        }
        userViewModel.getUserInfo()
    }

    // A logged-in user ends the login screen with the user as result.
    private fun handleUserInfo(activity: AGLoginActivity, info: AGV2UserInfo?) {
        LogUtils.logDebug(activity.tag, "AGLoginActivity initData $info")
        if (info != null) {
            activity.setResultAndFinish(info)
        }
    }

    /**
     * The login data is not read; the activity finishes without setting a result.
     */
    private fun handleLoginData(activity: AGLoginActivity, loginData: V2LoginData) {
        activity.finish()
    }

}
