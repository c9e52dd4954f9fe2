package com.norbelia.total.viewmodel

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGWithdrawRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** Withdrawing what the user's points are worth to the account bound for it. */
class AGWithdrawViewModel(
    private val integralRepository: AGIntegralRepository,
    private val withdrawRepository: AGWithdrawRepository
) : BaseNetViewModel() {

    val withDrawCheck: MutableState<WithDrawCheck?> = mutableStateOf(null)
    /** The user's points, which the amount to withdraw may not exceed (1000 points a yuan). */
    val mIntegralTotal: MutableState<Long> = mutableStateOf(0L)
    val showLoading: MutableState<Boolean> = mutableStateOf(false)

    fun checkNeedLogin(): Boolean = !LoginUtils.isLoggedIn()

    /** Loads the ways to withdraw, the bound account and the points balance. */
    fun refresh() {
        if (checkNeedLogin()) return
        showLoading.value = true
        launchCoroutineRequest({ withdrawRepository.withDrawCheck() }, {
            checkNetDataResponse(it, { check -> withDrawCheck.value = check }) { _, message -> ToastUtils.show(message) }
        }, { ToastUtils.show(it.message) }, { showLoading.value = false })
        launchCoroutineRequest({ integralRepository.integralTotal() }, {
            checkNetDataResponse(it, { total -> mIntegralTotal.value = total.total_fraction })
        })
    }

    fun bindAccount(activity: Activity, account: String, name: String, methodId: Int, onOk: () -> Unit = {}) {
        launchCoroutineRequest({ withdrawRepository.bindAccount(methodId, account, name) }, {
            checkNetResponse(it, {
                onOk()
                refresh()
            }) { _, message -> ToastUtils.show(message) }
        }, { ToastUtils.show(it.message) })
    }

    /** Applies to withdraw amount yuan by the first way; the server refuses it without the points. */
    fun withdraw(activity: Activity, amount: Float, onOk: () -> Unit) {
        val method = withDrawCheck.value?.methods?.firstOrNull() ?: return
        launchCoroutineRequest({ withdrawRepository.withdraw(method.id, amount) }, {
            checkNetResponse(it, {
                onOk()
                refresh()
            }) { _, message -> ToastUtils.show(message) }
        }, { ToastUtils.show(it.message) })
    }
}
