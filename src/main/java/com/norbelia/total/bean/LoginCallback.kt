package com.norbelia.total.bean

/** The outcome of a login session. */
interface LoginCallback {
    fun onSuccess(userInfo: AGV2UserInfo)

    fun onFailure(status: LoginFailedStatus)
}
