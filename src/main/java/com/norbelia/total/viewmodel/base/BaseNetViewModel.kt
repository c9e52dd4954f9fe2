/*
 * Gives view models shared plumbing for network calls: coroutine launchers, response checks and a
 * reader for server-sent event streams. The launchers run each request on the IO dispatcher and
 * hand the result back on the main thread. The checks treat code 20000 as success and send any
 * other code to an error callback. That callback defaults to onNetRequestErr, which posts the
 * message to netErText for an observing screen. Stream lines are turned into SSEEvent values by
 * parseSSEData and delivered one at a time to onEvent on the main thread, while onSSEError turns
 * failure events into display text.
 */
package com.norbelia.total.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetListData
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LogUtils
import toast.ToastUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * 网络请求模型
 * 1. 异常失败 onNetRequestErr
 * 2. 当前模型的error通道(回调)
 */
open class BaseNetViewModel : ViewModel() {

    /**
     * Uses the base class's simple name, so subclasses also log under "BaseNetViewModel".
     */
    internal val TAG: String = BaseNetViewModel::class.java.simpleName

    /**
     * Written only by the onNetRequestErr overloads and exposed read-only as netErText; it is set
     * with setValue, so writers must be on the main thread.
     */
    private val _netErText = MutableLiveData<String>()
    val netErText: LiveData<String> = _netErText

    private val mLocalTrailMap = HashMap<String, String>()

    /**
     * 检查泛型类型，并处理逻辑
     *
     * @param data NetDataResponse<T>
     * @param successBlock T 请求成功
     * @param errBlock Function2<Int, String, Unit>
     */
    protected fun <T> checkNetDataResponse(
            data: NetDataResponse<T>,
            successBlock: (data: T) -> Unit = {},
            errBlock: (code: Int, message: String) -> Unit = ::onNetRequestErr
    ) {
        // Only code 20000 counts as success; any other code, such as 40000, goes to errBlock with
        // the server message, which by default ends up in netErText.
        if (data.code == 20000) successBlock(data.data)
        else errBlock(data.code, data.message)
    }

    /**
     * 检查分页列表请求
     *
     * @param data NetPaginationResponse<T>
     * @param successBlock NetListData<T> 请求成功
     * @param errBlock Function2<Int, String, Unit>
     */
    protected fun <T> checkNetListDataResponse(
            data: NetPaginationResponse<T>,
            successBlock: (data: NetListData<T>?) -> Unit = {},
            errBlock: (code: Int, message: String) -> Unit = ::onNetRequestErr
    ) {
        // Same rule as checkNetDataResponse, but successBlock takes a nullable page, so callers
        // must handle a missing list.
        if (data.code == 20000) successBlock(data.data)
        else errBlock(data.code, data.message)
    }

    /**
     * 检查 code内容
     *
     * @param data C response
     * @return Boolean
     */
    protected fun <T : NetResponse> checkNetResponse(data: T): Boolean {
        return data.code == 20000
    }


    /**
     * 检查请求
     *
     * @param data C response
     * @param successBlock T 请求成功
     * @param errBlock Function2<Int, String, Unit>
     */
    protected fun <T : NetResponse> checkNetResponse(
            data: T,
            successBlock: (data: T) -> Unit = {},
            errBlock: (code: Int, message: String) -> Unit = ::onNetRequestErr
    ) {
        if (data.code == 20000) {
            successBlock(data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    /**
     * 框架请求错误
     * @param code Int
     * @param msg String
     */
    protected open fun onNetRequestErr(code: Int, msg: String) {
        // This is the default errBlock of the check and launch helpers; the code is dropped and
        // only the message is shown. The main-thread rule holds when it is called from
        // launchNetRequest, whose callbacks run on Main.
        this._netErText.value = msg
    }

    /**
     * 框架请求错误
     * @param msg String
     */
    protected open fun onNetRequestErr(msg: String) {
        this._netErText.value = msg
    }

    /**
     * 异步请求 不用抛异常
     * @param requestBlock Function0<T>
     * @param successBlock Function1<T, Unit>
     * @param errBlock Function1<Throwable, Unit>
     * @param finallyBlock Function0<Unit>
     */
    protected fun <T> launchCoroutineRequest(
            requestBlock: suspend () -> T,
            successBlock: (data: T) -> Unit = {},
            errBlock: (e: Throwable) -> Unit = {},
            finallyBlock: () -> Unit = {}
    ) {
        // Launched on Main so successBlock, errBlock and finallyBlock can touch the UI; only
        // requestBlock is moved to IO.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val data = withContext(Dispatchers.IO) { requestBlock() }
                successBlock(data)
            } catch (e: Throwable) {
                // successBlock runs inside the try, so an exception it throws is also reported
                // here and through errBlock.
                LogUtils.logWarn(TAG, "=====launchCoroutineRequest.err->$e")
                e.printStackTrace()
                errBlock(e)
            } finally {
                // Runs after both success and failure, for example to hide a loading indicator.
                finallyBlock()
            }
        }
    }

    /**
     * 框架请求(能抛出异常)
     * @param requestBlock Function0<T>
     * @param successBlock Function1<T, Unit>
     * @param errBlock Function2<Int, String, Unit>
     */
    protected fun <T : NetResponse> launchNetRequest(
            requestBlock: suspend () -> NetResponse,
            successBlock: (data: NetResponse) -> Unit = {},
            errBlock: (code: Int, message: String) -> Unit = ::onNetRequestErr
    ) {
        launchCoroutineRequest(
                requestBlock, {
            // A response that arrives but carries a code other than 20000 is treated as a
            // server-side failure, not an exception.
            if (it.code == 20000) {
                successBlock.invoke(it)
            } else {
                LogUtils.logDebug(TAG, "launchNetRequest code:${it.code} message:${it.message}")
                // For code 40000 with a non-empty message, a toast is shown before errBlock runs.
                // With the default errBlock, the same message therefore appears as a toast and
                // also reaches netErText.
                if (it.code == 40000 && it.message.isNotEmpty()) {
                    ToastUtils.showToast(it.message)
                }
                errBlock.invoke(it.code, it.message)
            }
        }, { error ->
            error.printStackTrace()
            LogUtils.logDebug(TAG, "launchNetRequest throwable message:${error.message}")
            // Thrown failures are reported with code -9; a null exception message becomes the text
            // "null" through toString().
            errBlock(-9, error.message.toString())
        }
        )
    }

    /**
     * 清除异步请求
     */
    protected fun clearAsyncRequest() {
        // Cancels every request running in viewModelScope, not a single request. Requests
        // launched on this view model afterwards still run.
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * 检查当前的SSE事件是否为"需要登录"类型。
     *
     * 使用 `when` 表达式进行了特定的模式匹配，确保仅在事件是 SSEEvent.Error
     * 实例并且错误类型为 "auth_required" 时返回 true。
     *
     * @param event 需要检查的 SSE 事件。
     * @return 如果事件是 "需要登录" 错误则为 true，否则为 false。
     */
    protected fun isSSEAuthRequired(event: SSEEvent): Boolean {
        return when (event) {
            is SSEEvent.Error -> event.type == "auth_required"
            else -> false
        }
    }

    /**
     * 检查当前的SSE事件是否为"配额超限"类型。
     *
     * 使用 `when` 表达式进行了特定的模式匹配，确保仅在事件是 SSEEvent.Error
     * 实例并且错误类型为 "quota_exceeded" 时返回 true。
     *
     * @param event 需要检查的 SSE 事件。
     * @return 如果事件是 "配额超限" 错误则为 true，否则为 false。
     */
    protected fun isSSEQuotaExceeded(event: SSEEvent): Boolean {
        return when (event) {
            is SSEEvent.Error -> event.type == "quota_exceeded"
            else -> false
        }
    }

    private fun parseSSEData(data: String, eventType: String?): SSEEvent {
        // The [DONE] sentinel is checked before anything else, and the Done result ends the read
        // loop in launchStreamRequest.
        if (data == "[DONE]") return SSEEvent.Done

        // An empty data line still produces a Data event with no json, carrying whatever event
        // type came before it.
        if (data.isEmpty()) return SSEEvent.Data("", eventType = eventType)

        // Payloads that are not JSON, such as plain text tokens, are kept as raw strings with json
        // set to null instead of failing.
        val json = try {
            JSONObject(data)
        } catch (e: Exception) {
            null
        }

        // A payload becomes Error only when the preceding event line said error and the payload is
        // valid JSON. For example, event: error followed by data: {"code":401} gives Error(401,
        // "Unknown error", "error"). A malformed error payload falls through as Data with
        // eventType "error".
        if (eventType == "error" && json != null) {
            val code = json.optInt("code", 50000)
            val message = json.optString("message", "Unknown error")
            val type = json.optString("type", "error")

            return SSEEvent.Error(code, message, type)
        }

        return SSEEvent.Data(data, json = json, eventType = eventType)
    }

    /**
     * 专门用于处理 SSE/流请求的方法
     *
     * @param requestBlock 挂起的 Retrofit 请求
     * 返回 Response 以获取 HTTP 状态码
     * @param onEvent 事件回调 (在 Main 线程执行，可安全更新UI)
     * @param onComplete 结束回调 (无论成功、失败或取消都会在 Main 线程执行)
     */
    protected fun launchStreamRequest(
            requestBlock: suspend () -> Response<okhttp3.ResponseBody>,
            onEvent: suspend (SSEEvent) -> Unit,
            onComplete: (suspend () -> Unit)? = null
    ) = viewModelScope.launch(Dispatchers.IO) {
        // The method returns the Job, so a caller can cancel one stream; the body runs on IO and
        // each callback switches to Main.
        try {
            val response = requestBlock()

            // A non-2xx status is delivered as one HttpError event holding the error body text,
            // and onComplete still runs in the finally block.
            if (!response.isSuccessful) {
                val errorBody = response.errorBody()?.string()
                LogUtils.logDebug(TAG, "SSE HTTP Error: ${response.code()}, body=$errorBody")

                withContext(Dispatchers.Main) {
                    onEvent(SSEEvent.HttpError(response.code(), errorBody))
                }
                return@launch
            }

            val body = response.body()
            if (body == null) {
                LogUtils.logDebug(TAG, "SSE response body is null")
                withContext(Dispatchers.Main) {
                    onEvent(SSEEvent.HttpError(response.code(), "Empty response body"))
                }
                return@launch
            }

            // Lines are read until the source is exhausted or a Done event arrives; use closes the
            // source on every exit path.
            val source = body.source()
            var lastEvent: String? = null

            source.use { bufferedSource ->
                while (!bufferedSource.exhausted()) {
                    val line = bufferedSource.readUtf8Line() ?: break

                    // Lines starting with neither event: nor data:, such as blank separators, id:
                    // or comment lines, are skipped. Each data line is delivered on its own, and
                    // consecutive data lines are not joined.
                    if (line.startsWith("event:")) {
                        lastEvent = line.substringAfter("event:").trim()
                        continue
                    }

                    if (line.startsWith("data:")) {
                        val rawData = line.substringAfter("data:").trim()
                        val sseEvent = parseSSEData(rawData, lastEvent)
                        // 事件类型只作用于紧随其后的一条 data
                        lastEvent = null

                        // Switching to Main for each event suspends the reader until onEvent
                        // returns, so events arrive in order. If the Job was cancelled, this call
                        // throws and leaves the loop.
                        withContext(Dispatchers.Main) {
                            onEvent(sseEvent)
                        }

                        if (sseEvent is SSEEvent.Done) break
                    }
                }
            }
        } catch (e: CancellationException) {
            /**
             * 协程被取消时的处理
             *
             * 这不是一个"错误"，而是用户主动停止的行为，不发送错误事件
             */
            LogUtils.logVerbose(TAG, "SSE stream cancelled by user")
            // 不重新抛出异常，吞掉 CancellationException，避免触发全局错误处理
        } catch (e: Exception) {
            // CancellationException is caught first because it is itself an Exception. Any other
            // failure, including a read error partway through the stream, becomes one NetworkError
            // event.
            LogUtils.logDebug(TAG, "SSE NetworkError: ${e.message}")
            e.printStackTrace()

            withContext(Dispatchers.Main) {
                onEvent(SSEEvent.NetworkError(e))
            }
        } finally {
            // NonCancellable lets onComplete reach the main thread even after the Job was
            // cancelled, where a plain withContext would throw at once.
            withContext(NonCancellable + Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * 默认的 SSE 事件错误处理
     * 将错误转换为字符串信息，方便在 UI 显示，或返回 null
     */
    protected open fun onSSEError(event: SSEEvent): String? {
        // Any other event, including Data and Done, yields "Unknown error", so the branches shown
        // never return null.
        return when (event) {
            is SSEEvent.Error -> {
                LogUtils.logDebug(TAG, "SSE Business Error: [${event.type}] code=${event.code}, msg=${event.message}")
                event.message
            }
            is SSEEvent.HttpError -> {
                val msg = "HTTP Error ${event.httpCode}"
                LogUtils.logDebug(TAG, "SSE HTTP Error: $msg, body=${event.body}")
                msg
            }
            is SSEEvent.NetworkError -> {
                val msg = event.exception.localizedMessage ?: "Network error"
                LogUtils.logDebug(TAG, "SSE Network Error: $msg")
                msg
            }
            else -> "Unknown error"
        }
    }

}
