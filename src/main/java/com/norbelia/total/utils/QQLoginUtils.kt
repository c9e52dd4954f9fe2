package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import app.R
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import org.json.JSONObject
import throttle.ClickThrottle
import toast.ToastUtils

object QQLoginUtils {

    private var tencent: Tencent? = null

    fun init(context: Context) {
        val mQqAppId: String = AppConfig.getQqAppId()
        // Without an app id the instance stays null, so login and logout silently do nothing.
        if (mQqAppId.isEmpty()) {
            LogUtils.logDebug("QQLoginUtils", "qq_app_id not set")
            return
        }
        Tencent.setIsPermissionGranted(true, Build.MODEL)
        if (tencent == null) {
            // Application context keeps this long-lived singleton from holding an Activity.
            tencent = Tencent.createInstance(mQqAppId, context.applicationContext)
        }
    }

    fun logout(context: Context) {
        getTencent(context)?.logout(context.applicationContext)
    }

    fun login(context: Context, qqIUiListener: IUiListener) {
        getTencent(context)?.let {
            // The throttle only applies once an instance exists.
            if (!ClickThrottle.instance.allowClick()) {
                ToastUtils.showWarning(R.string.aguo_not_fast_click)
                return
            }
            if (!it.isSessionValid) {
                // The context must be an Activity here or the cast throws.
                it.login(context as Activity, "all", qqIUiListener)
            } else {
                // A valid session completes the listener at once, with expires_in as a string.
                val openId = it.getOpenId()
                val accessToken = it.getAccessToken()
                val expiresIn: String = it.getExpiresIn().toString()
                val jsonObject = JSONObject()
                jsonObject.put("openid", openId)
                jsonObject.put("access_token", accessToken)
                jsonObject.put("expires_in", expiresIn)
                qqIUiListener.onComplete(jsonObject)
            }
        }
    }

    fun getTencent(context: Context): Tencent? {
        // Retries init on each call while the instance is still null.
        return tencent ?: run {
            init(context)
            tencent
        }
    }
}
