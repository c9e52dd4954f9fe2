package com.norbelia.total.interfacee

import com.norbelia.total.bean.LoginResult
import com.norbelia.total.utils.UmVerifyLoginManager

/** The outcome of a one-key login; exactly one of the three is called. */
interface LoginResultListener {
    fun onSuccess(result: LoginResult)

    fun onFailure(error: UmVerifyLoginManager.LoginException)

    fun onCancel()
}
