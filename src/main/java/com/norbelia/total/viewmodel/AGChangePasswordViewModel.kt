/*
 * Sends a new password to AccountAndSafeApi and, on success, stores the user info the server
 * returns before telling the caller.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** Replaces the password of the signed-in account; the server's refusal shows as a toast. */
class AGChangePasswordViewModel(private val api: AccountAndSafeApi) : BaseNetViewModel() {

    fun changePassword(password: String, onSuccess: () -> Unit) {
        launchCoroutineRequest({ api.changePassword(mapOf("password" to password)) }, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                onSuccess()
            }) { _, message -> ToastUtils.showText(message) }
        }, { ToastUtils.showText(it.message) })
    }
}
