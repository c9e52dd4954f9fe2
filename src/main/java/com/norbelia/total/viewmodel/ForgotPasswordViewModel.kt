package com.norbelia.total.viewmodel

import androidx.lifecycle.viewModelScope
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import toast.ToastUtils

/** Resets the signed-in account's password with a code sent to its phone. */
class ForgotPasswordViewModel(
    private val api: AccountAndSafeApi,
    private val bottomRepository: AGBottomRepository,
) : BaseNetViewModel() {

    private val _areaCode = MutableStateFlow(LoginUtils.getUserInfo()?.area_code ?: LoginUtils.defaultAreaCode)
    val areaCode: StateFlow<String> = _areaCode

    /** Asks the server to text a code to the phone; type names its use ("login"). */
    fun getSms(phone: String, areaCode: String, type: String, onSent: () -> Unit) {
        launchCoroutineRequest({ bottomRepository.sendSmsCode(phone, areaCode) }, {
            if (checkNetResponse(it)) onSent() else ToastUtils.showText(it.message)
        }, { ToastUtils.showText(it.message) })
    }

    /** Counts down from seconds to 1, one tick a second, then calls onFinish. */
    fun countDownCoroutines(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        viewModelScope.launch {
            for (left in seconds downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinish()
        }
    }

    fun forgetPassword(code: String, password: String, onSuccess: () -> Unit) {
        launchCoroutineRequest({ api.resetPassword(mapOf("code" to code, "password" to password)) }, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                onSuccess()
            }) { _, message -> ToastUtils.showText(message) }
        }, { ToastUtils.showText(it.message) })
    }
}
