/*
 * Gathers the helpers for QQ and WeChat login. The QQ app ID and the WeChat login flag come from
 * admin parameters. QQ login, WeChat login and WeChat binding are handed to dialogs in
 * AGBottomDialogUtils. requestWechatAuth sends an authorization request to the WeChat app through
 * the WeChat open SDK, after checking support, click throttling and whether the app is installed.
 */
package com.norbelia.total.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.V2LoginData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.resources.ResourceIds
import wechat.WechatConfig
import throttle.ClickThrottle
import toast.ToastUtils

/**
 * 第三方登录帮助类
 * 提供统一的第三方登录功能接口
 */
object ThirdPartyLoginHelper {

    /**
     * 获取QQ AppID
     */
    fun getQqAppId(): String {
        return AdminParamsResolver.getParam("qq_hulian_app_id")
    }

    /**
     * 检查微信登录功能是否支持
     */
    fun isWechatLoginSupported(): Boolean {
        // Returns false when no admin parameters are loaded, as well as when the flag is false.
        return AdminParamsStore.getAdminParams()?.supportWechatLogin == true
    }

    /**
     * QQ登录
     */
    fun loginWithQq(activity: FragmentActivity, onLoginSuccess: () -> Unit) {
        // QQ login does not call any SDK here. It only shows a dialog and passes onLoginSuccess on
        // to it.
        AGBottomDialogUtils.showLoginSuccessAlt(activity, onLoginSuccess)
    }

    /**
     * 微信登录
     */
    fun loginWithWechat(activity: FragmentActivity, onLoginSuccess: () -> Unit) {
        AGBottomDialogUtils.showLoginSuccess(activity, onLoginSuccess)
    }

    /**
     * 请求微信授权登录
     */
    fun requestWechatAuth(context: Context) {
        // The app ID is read even when the support check below ends the call.
        val appId = WechatConfig.getAppId()

        if (!isWechatLoginSupported()) {
            // When WeChat login is not supported, the method returns silently with no toast.
            return
        }
        // A click that comes too soon after the last one shows a toast and sends nothing.
        if (!ClickThrottle.allowClick()) {
            ToastUtils.showToast(ResourceIds.clickTooFast)
            return
        }
        val api = WXAPIFactory.createWXAPI(
            context,
            appId,
            true
        )
        api.registerApp(appId)
        val isWXAppInstalled = api.isWXAppInstalled
        if (!isWXAppInstalled) {
            ToastUtils.showToast(ResourceIds.wechatNotInstalled)
            return
        }
        val req = SendAuth.Req()

        // The current time in milliseconds, as text, is sent as the state. It is returned with the
        // authorization response.
        req.state = System.currentTimeMillis().toString()
        // Asks WeChat for user info authorization, not just a silent login.
        req.scope = "snsapi_userinfo"
        api.sendReq(req)
    }

    fun bindWechat(
        activity: FragmentActivity,
        wXUserInfo: ThirdParty,
        onBindSuccess: (V2LoginData) -> Unit,
    ) {
        // Binding is left to a dialog, which gets the WeChat user's ThirdParty data and calls
        // onBindSuccess with the V2LoginData.
        AGBottomDialogUtils.showBindAccount(activity, wXUserInfo, onBindSuccess)
    }
}
