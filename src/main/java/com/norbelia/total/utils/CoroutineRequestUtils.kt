/*
 * Launches a suspending request in a scope the caller supplies, runs the request itself on
 * Dispatchers.IO, and routes the outcome to success, error and finally callbacks.
 */
package com.norbelia.total.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineRequestUtils {
    fun <T> launchRequest(
         requestBlock: suspend () -> T,
         successBlock: (T.() -> Unit) = {},
         errBlock: ((Throwable) -> Unit) = {},
         finallyBlock: (() -> Unit) = {},
         coroutineScope: CoroutineScope,
    ) {
       coroutineScope.launch {
            try {

                val call = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                // successBlock runs back on the scope's own dispatcher inside the try, so an
                // exception it throws also reaches errBlock.
                successBlock(call)
            } catch (e: Throwable) {
                LogUtils.logDebugDefault("=====launchCoroutineRequest.err->$e")
                e.printStackTrace()
                errBlock(e)
            } finally {
                // Runs after both the success path and the error path.
                finallyBlock.invoke()
            }
        }
    }
}
