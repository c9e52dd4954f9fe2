/*
 * Keeps the user's withdrawal records in Compose state for a history screen, fetched through
 * AGWithdrawRepository.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.WithdrawRecord
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGWithdrawRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** The withdrawals the user applied for. */
class AGWithdrawHistoryViewModel(
    private val integralRepository: AGIntegralRepository,
    private val withdrawRepository: AGWithdrawRepository
) : BaseNetViewModel() {

    /**
     * Cleared and refilled on each successful load, so repeat calls never duplicate rows; a
     * refusal or an error leaves the old rows in place.
     */
    val records = mutableStateListOf<WithdrawRecord>()
    /**
     * Set by load's final lambda, so a screen can tell a history not yet fetched from an empty
     * one.
     */
    val loaded = mutableStateOf(false)

    fun load() {
        launchCoroutineRequest({ withdrawRepository.withdrawHistory() }, {
            checkNetDataResponse(it, { list ->
                records.clear()
                records.addAll(list)
            }) { _, message -> ToastUtils.show(message) }
        }, { ToastUtils.show(it.message) }, { loaded.value = true })
    }
}
