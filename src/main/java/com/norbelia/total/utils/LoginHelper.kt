/*
 * Starts a login or reports an existing one. The caller's optional lambdas are bridged to
 * LoginManager's LoginCallback. login picks one of three paths: reuse the current session, start a
 * login with no listener, or start a session with a callback.
 */
package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus

object LoginHelper {

    /**
     * 启动登录流程并监听登录结果
     * @param activity FragmentActivity
     * @param onSuccess 登录成功回调（lambda，可选）
     * @param onFailure 登录失败回调（lambda，可选）
     */
    fun login(
        activity: FragmentActivity,
        onSuccess: ((AGV2UserInfo) -> Unit)? = null,
        onFailure: ((LoginFailedStatus) -> Unit)? = null,
    ) {
        // The shortcut applies only when onSuccess is given. A logged-in user with only onFailure
        // still goes through a new login session.
        if (LoginUtils.isLoggedIn() && onSuccess != null) {
            // The !! throws if LoginUtils reports a login but has no user info.
            onSuccess(LoginUtils.getUserInfo()!!)
            return
        }

        // With no callbacks, the login is started without a session object, so no result reaches
        // this caller.
        if (onSuccess == null && onFailure == null) {
            LoginManager.startLogin(activity)
            return
        }

        // Either lambda may be null. Its result is then dropped, because the callback calls it
        // with ?.invoke.
        LoginManager.createLoginSession(activity)
            .withCallback(object : LoginCallback {
                override fun onSuccess(userInfo: AGV2UserInfo) {
                    onSuccess?.invoke(userInfo)
                }

                override fun onFailure(status: LoginFailedStatus) {
                    onFailure?.invoke(status)
                }
            })
            .launch()
    }

    /**
     * 包装一个 LoginCallback 工具方法
     * @param activity FragmentActivity
     * @param onSuccess 登录成功回调
     * @param onFailure 登录失败回调
     */
    fun createLoginCallback(
        activity: FragmentActivity,
        onSuccess: (AGV2UserInfo) -> Unit,
        onFailure: (LoginFailedStatus) -> Unit
    ): LoginCallback {
        // Each callback method calls the matching lambda directly. Both lambdas are non-null here.
        return object : LoginCallback {
            override fun onSuccess(userInfo: AGV2UserInfo) = onSuccess.invoke(userInfo)
            override fun onFailure(status: LoginFailedStatus) = onFailure.invoke(status)
        }
    }
}
