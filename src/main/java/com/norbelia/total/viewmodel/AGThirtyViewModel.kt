package com.norbelia.total.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.V2LoginData
import com.norbelia.total.repository.AGWechatRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.UmVerifyLoginManager
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** Sign-in through another party: Umeng one-key login, QQ, WeChat. */
class AGThirtyViewModel(private val repository: AGWechatRepository) : BaseNetViewModel() {

    private val supportOneKeyLogin = mutableStateOf(UmVerifyLoginManager.isAuthInfoConfigured())

    /** One-key login needs the Umeng key of the admin params. */
    fun isSupportOneKeyLogin(): State<Boolean> = supportOneKeyLogin

    /** Shows Umeng's one-key page; onToken gets the token the carrier issued for this phone. */
    fun showOneKeyLogin(activity: AGBaseActivity, onToken: (String) -> Unit) {
        UmVerifyLoginManager.createBuilder(activity)
            .setListener { supportOneKeyLogin.value = false }
            .build()
            .loginWithCallbacks(activity, { onToken(it.token) }, { activity.dismissLoading() }, { activity.dismissLoading() })
    }

    /**
     * Logs in at the server with what the other party issued (channel "qq", "U-Verify", ...) and
     * keeps the token; onSuccess runs once the user is stored.
     */
    fun loginOrGetInfo(
        activity: AGBaseActivity,
        channel: String,
        code: String?,
        openId: String?,
        accessToken: String?,
        appId: String?,
        verifyToken: String?,
        onSuccess: () -> Unit
    ) {
        launchCoroutineRequest({ repository.loginThird(channel, code, openId, accessToken, appId, verifyToken) }, {
            checkNetDataResponse(it, { data ->
                LoginUtils.saveLogin(data)
                onSuccess()
            }) { _, message -> ToastUtils.showToast(message) }
        }, { ToastUtils.showToast(it.message.toString()) }, { activity.dismissLoading() })
    }

    /** Binds a WeChat user the server did not know to a phone, which logs in as that account. */
    fun bindThird(info: ThirdParty, phone: String, areaCode: String, code: String, onOk: (V2LoginData) -> Unit) {
        launchCoroutineRequest({ repository.bindThird(info.openid, phone, areaCode, code) }, {
            checkNetDataResponse(it, { data ->
                LoginUtils.saveLogin(data)
                onOk(data)
            }) { _, message -> ToastUtils.showToast(message) }
        }, { ToastUtils.showToast(it.message.toString()) })
    }
}
