package com.norbelia.total.viewmodel

import androidx.lifecycle.viewModelScope
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** E-mail sign-in and binding: the code sent to the address, the login, the bind. */
class AGLoginEmailViewModel(private val repository: AGUserRepository) : BaseNetViewModel() {

    /** Asks the server to mail a code ("login" or "bind_email") to the address. */
    fun sendEmailCode(email: String, type: String, onOk: () -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.sendEmailCode(email, type) }, {
            checkNetResponse(it, { onOk() }) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /** Logs in with the mailed code, or with the password when code is null, and keeps the token. */
    fun loginByEmail(email: String, code: String?, password: String?, onOk: () -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.loginByEmail(email, code, password) }, {
            checkNetDataResponse(it, { data ->
                LoginUtils.saveLogin(data)
                onOk()
            }) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /** Binds the address to the signed-in user with the code mailed to it. */
    fun bindEmail(email: String, code: String, onOk: () -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.bindEmail(email, code) }, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                onOk()
            }) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /** Counts down from seconds to 1, one tick a second, then calls onEnd. */
    fun countDownCoroutines(seconds: Int, onTick: (Int) -> Unit, onEnd: () -> Unit) {
        viewModelScope.launch {
            for (left in seconds downTo 1) {
                onTick(left)
                delay(1000)
            }
            onEnd()
        }
    }
}
