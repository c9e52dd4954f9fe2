package com.norbelia.total.viewmodel

import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * What the phone and e-mail modify screens share: the state of the change, the user shown as
 * current, and the 60 s wait before another code may be sent.
 */
open class ModifyAccountViewModel : BaseNetViewModel() {

    protected val _modificationState = MutableStateFlow<ModificationState>(ModificationState.Idle)
    val modificationState: StateFlow<ModificationState> = _modificationState

    private val _userInfo = MutableStateFlow(LoginUtils.getUserInfo())
    val userInfo: StateFlow<AGV2UserInfo?> = _userInfo

    private val _countdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = _countdown
    private var countdownJob: Job? = null

    fun resetModificationState() {
        _modificationState.value = ModificationState.Idle
    }

    /** Sends a code; on success the state is CodeSent and the countdown starts. */
    protected fun sendCode(request: suspend () -> NetResponse) {
        _modificationState.value = ModificationState.Loading
        launchCoroutineRequest(request, {
            if (checkNetResponse(it)) {
                _modificationState.value = ModificationState.CodeSent
                startCountdown()
            } else {
                _modificationState.value = ModificationState.ErrorStrMsg(it.message)
            }
        }, { _modificationState.value = ModificationState.ErrorStrMsg(it.message.toString()) })
    }

    /** Submits the change; on success the stored user is the server's answer. */
    protected fun modify(request: suspend () -> NetDataResponse<AGV2UserInfo>) {
        _modificationState.value = ModificationState.Loading
        launchCoroutineRequest(request, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                _userInfo.value = info
                _modificationState.value = ModificationState.Success
            }) { _, message -> _modificationState.value = ModificationState.ErrorStrMsg(message) }
        }, { _modificationState.value = ModificationState.ErrorStrMsg(it.message.toString()) })
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            for (left in 60 downTo 1) {
                _countdown.value = left
                delay(1000)
            }
            _countdown.value = 0
        }
    }
}
