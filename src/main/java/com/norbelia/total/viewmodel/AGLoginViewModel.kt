package com.norbelia.total.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** Phone sign-in: sends the code to the phone, then logs in (or signs up) with it. */
class AGLoginViewModel(private val repository: AGBottomRepository) : BaseNetViewModel() {

    /** The area code the login sheet shows and sends; the country picker changes it. */
    val areaCode: MutableState<String> = mutableStateOf(LoginUtils.defaultAreaCode)

    /** Whether a user is signed in; the VIP-tips dialog shows the points tab only then. */
    val mIsLogin: MutableState<Boolean> = mutableStateOf(LoginUtils.isLoggedIn())

    /** Asks the server to send a login code to the phone; onError runs when it refuses. */
    fun checkAccount(phone: String, onOk: () -> Unit, onError: () -> Unit) {
        launchCoroutineRequest({ repository.sendSmsCode(phone, areaCode.value) }, {
            checkNetResponse(it, { onOk() }) { _, message ->
                ToastUtils.showToast(message)
                onError()
            }
        }, {
            ToastUtils.showToast(it.message.toString())
            onError()
        })
    }

    /** Logs in with the code; a phone the server does not know yet gets a new account. */
    fun register(phone: String, code: String, areaCode: String, onOk: () -> Unit) {
        launchCoroutineRequest({ repository.loginBySms(phone, areaCode, code) }, {
            checkNetDataResponse(it, { data ->
                LoginUtils.saveLogin(data)
                onOk()
            }) { _, message -> ToastUtils.showToast(message) }
        }, { ToastUtils.showToast(it.message.toString()) })
    }

    /** Binds the phone to the signed-in user with the code sent to it. */
    fun bindPhone(phone: String, code: String, onOk: () -> Unit) {
        launchCoroutineRequest({ repository.bindPhone(phone, areaCode.value, code) }, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                onOk()
            }) { _, message -> ToastUtils.showToast(message) }
        }, { ToastUtils.showToast(it.message.toString()) })
    }
}
