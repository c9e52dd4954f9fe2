/*
 * Holds login state in two places. The session token lives in TokenManager, and the user profile
 * is an object stored under the key "AG_V2_LOGIN_PARAMS". saveLogin writes both, and each profile
 * save is broadcast on EventBus. logout clears both and then posts SignOut. The getters read the
 * stored profile and return an empty string when it is missing.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.SignOut
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.V2LoginData
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

object LoginUtils {

    /** The area code the phone login starts with (mainland China). */
    const val defaultAreaCode = "86"

    private fun clearLoginParams() {
        // Removes the profile through the default MMKV instance directly, while reads and writes
        // go through KvStore; both must use this same key.
        MMKV.defaultMMKV().removeValueForKey("AG_V2_LOGIN_PARAMS")
    }

    fun getAvatar(): String {
        val userInfo = getUserInfo()
        return userInfo?.avatar ?: ""
    }

    fun getEmail(): String {
        val userInfo = getUserInfo()
        return userInfo?.email ?: ""
    }

    fun getUserInfo(): AGV2UserInfo? {
        return KvStore.decodeObject(
            "AG_V2_LOGIN_PARAMS",
            AGV2UserInfo::class.java
        ) as AGV2UserInfo?

    }


    fun getPhoneNumber(): String {
        val userInfo = getUserInfo()
        return userInfo?.phone_number ?: ""
    }


    fun isLoggedIn(): Boolean {
        // Logged-in status depends only on the token, so after a login whose user_info is null
        // this is true while the profile getters return empty strings.
        return TokenManager.getToken().isNotEmpty()
    }

    fun saveUserInfo(vipStatus: AGV2UserInfo) {
        KvStore.encodeObject(
            "AG_V2_LOGIN_PARAMS",
            vipStatus
        )
        // Posting the saved object lets EventBus subscribers refresh with the new profile.
        EventBus.getDefault().post(vipStatus)
    }

    /** Keeps the token the server issued at login and the user it belongs to. */
    fun saveLogin(loginData: V2LoginData) {
        TokenManager.saveToken(loginData.token)
        loginData.user_info?.let { saveUserInfo(it) }
    }

    fun logout() {
        clearLoginParams()
        TokenManager.clearToken()
        // SignOut is posted last, so subscribers already see the profile and token cleared when
        // they handle it.
        EventBus.getDefault().post(SignOut())
    }

}
