/*
 * Runs network requests on a shared main-dispatcher scope and routes each NetResponse, by its
 * code, to the caller's success or error callback. request hands both handlers to
 * CoroutineRequestUtils.launchRequest. The SupervisorJob keeps one failed request from cancelling
 * the others.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.NetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import toast.ToastUtils

object RequestHelper {

    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun <T : NetResponse> handleResponse(
        successBlock: (T) -> Unit,
        errBlock: (String, Int) -> Unit,
        it: T
    ) {
        // Only code 20000 counts as success. Every other code goes to errBlock, and a toast is
        // shown first only when the code is 40000 and the message is non-empty.
        if (it.code == 20000) {
            successBlock.invoke(it)
        } else {
            if (it.code == 40000 && !it.message.isNullOrEmpty()) {
                ToastUtils.show(it.message)
            }
            errBlock.invoke(it.message, it.code)
        }

    }

    private fun handleError(errBlock: (String, Int) -> Unit, it: Throwable) {
        it.printStackTrace()
        errBlock.invoke(
            it.message.toString(),
            -9
        )
    }

    fun <T : NetResponse> request(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = { },
        errBlock: (String, Int) -> Unit = { _: String, _: Int -> }
    ) {
        CoroutineRequestUtils.launchRequest(
            requestBlock = requestBlock,
            successBlock = { handleResponse(successBlock, errBlock, this) },
            errBlock = { handleError(errBlock, it) },
            coroutineScope = scope
        )
    }

}
