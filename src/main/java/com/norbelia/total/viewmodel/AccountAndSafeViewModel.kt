/*
 * Deletes the signed-in account through AccountAndSafeApi.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** Deletes the signed-in account on the server; the screen then signs out. */
class AccountAndSafeViewModel(private val api: AccountAndSafeApi) : BaseNetViewModel() {

    fun deleteAccount(onSuccess: () -> Unit, onFail: () -> Unit) {
        launchCoroutineRequest({ api.deleteAccount() }, {
            // A refusal and a thrown error both toast a message and then call onFail, so the
            // caller only decides what follows; onSuccess gets nothing from the answer.
            if (checkNetResponse(it)) {
                onSuccess()
            } else {
                ToastUtils.showText(it.message)
                onFail()
            }
        }, {
            ToastUtils.showText(it.message)
            onFail()
        })
    }
}
