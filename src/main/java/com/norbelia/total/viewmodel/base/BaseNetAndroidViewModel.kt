/*
 * Provides a base ViewModel that runs network calls on viewModelScope and turns their results into
 * success callbacks, error callbacks and an error-text LiveData. launchNetRequest wraps
 * launchCoroutineRequest, which runs the request on IO and its callbacks on Main; the checkNet*
 * helpers apply the same 20000 success test to responses that have already been fetched.
 * launchStreamRequest reads a server-sent-event body line by line, parseSSEData turns each data
 * line into an SSEEvent, and onSSEError and the isSSE* checks let subclasses interpret error
 * events. The default error handlers write _netErText, so they must run on the main thread.
 */
package com.norbelia.total.viewmodel.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetListData
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LogUtils
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import toast.ToastUtils

open class BaseNetAndroidViewModel(
    val app: Application,
) : AndroidViewModel(app) {

    private val TAG = "BaseNetViewModel"

    /**
     * Written only through onNetRequestErr by default; netErText exposes it read-only to
     * observers.
     */
    protected val _netErText = MutableLiveData<String>()

    val netErText: LiveData<String> = _netErText

    private val mLocalTrailMap = HashMap<String, String>()

    protected open fun onNetRequestErr(msg: String) {
        // Setting value requires the main thread; launchNetRequest's default errBlock reaches this
        // from a Main-dispatched coroutine.
        _netErText.value = msg
    }

    /**
     * The default errBlock parameters below resolve to this (Int, String) overload, so subclasses
     * can override it to branch on the code.
     */
    protected open fun onNetRequestErr(code: Int, msg: String) {
        _netErText.value = msg
    }


    /**
     * 20000 is the success code used by every check and launch helper in this class.
     */
    protected fun <T : NetResponse> checkNetResponse(data: T): Boolean = data.code == 20000

    protected fun <T : NetResponse> checkNetResponse(
        data: T,
        successBlock: (T) -> Unit = {},
        errBlock: (Int, String) -> Unit = this::onNetRequestErr,
    ) {
        if (data.code == 20000) {
            successBlock.invoke(data)
        } else {
            errBlock.invoke(data.code, data.message)
        }
    }

    protected fun <T> checkNetDataResponse(
        data: NetDataResponse<T>,
        successBlock: (T) -> Unit = {},
        errBlock: (Int, String) -> Unit = this::onNetRequestErr,
    ) {
        if (data.code == 20000) {
            successBlock.invoke(data.data)
        } else {
            errBlock.invoke(data.code, data.message)
        }
    }

    protected fun <T> checkNetListDataResponse(
        data: NetPaginationResponse<T>,
        successBlock: (NetListData<T>) -> Unit = {},
        errBlock: (Int, String) -> Unit = this::onNetRequestErr,
    ) {
        if (data.code == 20000) {
            successBlock.invoke(data.data)
        } else {
            errBlock.invoke(data.code, data.message)
        }
    }

    /**
     * 清除异步请求队列
     */
    protected fun clearAsyncRequest() {
        // This cancels only the running jobs of viewModelScope. The scope itself stays active, so
        // later launch*Request calls from this ViewModel still run.
        viewModelScope.coroutineContext.cancelChildren()
    }

    protected fun <T : NetResponse> launchNetRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Int, String) -> Unit = this::onNetRequestErr,
    ) {
        // Failures arrive two ways: a response whose code is not 20000 (logged, toasted only when
        // the code is 40000 and the message is non-empty, then passed to errBlock) or a thrown
        // Throwable, reported as code -9 with the message text, which becomes "null" when the
        // message is null. Because successBlock runs inside launchCoroutineRequest's try, an
        // exception thrown by successBlock is also reported as -9.
        launchCoroutineRequest(
            requestBlock = requestBlock,
            successBlock = { response ->
                if (response.code == 20000) {
                    successBlock(response)
                } else {
                    LogUtils.logDebug(
                        TAG,
                        "launchNetRequest code:${response.code} message:${response.message}"
                    )
                    if (response.code == 40000 && !response.message.isNullOrEmpty()) {
                        ToastUtils.showToast(response.message)
                    }
                    errBlock(response.code, response.message)
                }
            },
            errBlock = { throwable ->
                throwable.printStackTrace()
                LogUtils.logDebug(TAG, "launchNetRequest throwable message:${throwable.message}")
                errBlock.invoke(-9, throwable.message.toString())
            }
        )
    }


    protected fun <T> launchCoroutineRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {},
    ) {
        // Launching on Main lets the callbacks touch LiveData directly; only requestBlock is moved
        // to IO.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val requestResult = withContext(Dispatchers.IO) { requestBlock() }
                successBlock(requestResult)
            } catch (throwable: Throwable) {
                LogUtils.logWarn(TAG, "=====launchCoroutineRequest.err->$throwable")
                throwable.printStackTrace()
                errBlock.invoke(throwable)
            } finally {
                // Runs after success, failure or cancellation.
                finallyBlock.invoke()
            }
        }
    }




    /**
     * SSE 统一流处理（自动解析事件）
     */
    protected fun launchStreamRequest(
        requestBlock: suspend () -> Response<ResponseBody>,
        onEvent: suspend (SSEEvent) -> Unit,
        onComplete: (suspend () -> Unit)? = null,
    ): Job = viewModelScope.launch(Dispatchers.IO) {

        // The whole stream is read on IO; each callback switches to Main through withContext so
        // onEvent can update UI state.
        try {
            val response = requestBlock()

            // A non-2xx status is delivered as a single HttpError carrying the error body;
            // return@launch still passes through finally, so onComplete runs.
            if (!response.isSuccessful) {
                val body = response.errorBody()?.string()
                LogUtils.logDebug(TAG, "SSE HTTP Error: ${response.code()}, body=$body")

                withContext(Dispatchers.Main) {
                    onEvent(SSEEvent.HttpError(response.code(), body))
                }
                return@launch
            }

            val responseBody = response.body()
            if (responseBody == null) {
                LogUtils.logDebug(TAG, "SSE response body is null")

                withContext(Dispatchers.Main) {
                    onEvent(SSEEvent.HttpError(response.code(), "Empty response body"))
                }
                return@launch
            }

            // use closes the source when the loop ends, breaks or throws.
            responseBody.source().use { src ->
                var eventType: String? = null

                // An "event:" line sets the type only for the next data line; other lines such as
                // blanks or "id:" are ignored. Example: "event: error" followed by "data:
                // {\"code\":401}" yields SSEEvent.Error with code 401.
                while (!src.exhausted()) {
                    val line = src.readUtf8Line() ?: break

                    if (line.startsWith("event:")) {
                        eventType = line.substringAfter("event:").trim()
                        continue
                    }

                    if (line.startsWith("data:")) {
                        val raw = line.substringAfter("data:").trim()

                        val event = parseSSEData(raw, eventType)

                        withContext(Dispatchers.Main) {
                            onEvent(event)
                        }

                        // Done stops reading; any remaining lines are discarded unread.
                        if (event is SSEEvent.Done) break

                        // 事件类型只作用于下一条 data
                        eventType = null
                    }
                }
            }

        } catch (e: CancellationException) {
            // Cancellation is swallowed, so no NetworkError is emitted for it.
            LogUtils.logVerbose(TAG, "SSE stream cancelled by user")
            // 不重新抛出，让finally块处理onComplete
        } catch (e: Exception) {
            // Other failures, including I/O errors in the middle of the stream, reach the caller
            // as one NetworkError event.
            LogUtils.logDebug(TAG, "SSE NetworkError: ${e.message}")
            e.printStackTrace()

            withContext(Dispatchers.Main) {
                onEvent(SSEEvent.NetworkError(e))
            }
        } finally {
            // NonCancellable is needed because withContext in an already cancelled coroutine would
            // otherwise throw before onComplete could run.
            withContext(NonCancellable + Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * 解析 data/event -> SSEEvent
     */
    private fun parseSSEData(raw: String, event: String?): SSEEvent {
        // The [DONE] sentinel is checked before any JSON parsing.
        if (raw == "[DONE]") return SSEEvent.Done

        if (raw.isEmpty()) return SSEEvent.Data("", null, event)

        // Text that is not valid JSON is kept in raw, with json left null.
        val json = try {
            JSONObject(raw)
        } catch (_: Exception) {
            null
        }

        // 业务层错误
        if (event == "error" && json != null) {
            // An error event whose payload is not JSON falls through to Data. Missing fields
            // default to code 50000, "Unknown error" and type "error".
            return SSEEvent.Error(
                code = json.optInt("code", 50000),
                message = json.optString("message", "Unknown error"),
                type = json.optString("type", "error")
            )
        }

        // 正常数据
        return SSEEvent.Data(
            raw = raw,
            json = json,
            eventType = event
        )
    }

    /**
     * 可覆写，统一 SSE 错误处理
     */
    protected open fun onSSEError(event: SSEEvent): String {
        // Turns an error event into a message string; Data and Done fall to the else branch and
        // give "Unknown error".
        return when (event) {
            is SSEEvent.Error -> {
                LogUtils.logDebug(
                    TAG,
                    "SSE Business Error: [${event.type}] code=${event.code}, msg=${event.message}"
                )


                event.message
            }

            is SSEEvent.HttpError -> {
                val errorMsg = "HTTP Error ${event.httpCode}"
                LogUtils.logDebug(TAG, "SSE HTTP Error: $errorMsg, body=${event.body}")

                errorMsg
            }

            is SSEEvent.NetworkError -> {
                // localizedMessage can be null, so the fixed text is used as a fallback.
                val errorMsg = event.exception.localizedMessage ?: "Network error"
                LogUtils.logDebug(TAG, "SSE Network Error: $errorMsg")

                errorMsg
            }

            else -> "Unknown error"
        }
    }

    /**
     * 检查是否为授权错误（特殊错误类型）
     */
    protected fun isSSEAuthRequired(event: SSEEvent): Boolean {
        // Matches only Error events whose parsed type field equals this string; an error event
        // without a type field defaults to "error" and so never matches.
        return event is SSEEvent.Error && event.type == "auth_required"
    }

    /**
     * 检查是否为配额错误
     */
    protected fun isSSEQuotaExceeded(event: SSEEvent): Boolean {
        // Same rule as isSSEAuthRequired, for the quota type.
        return event is SSEEvent.Error && event.type == "quota_exceeded"
    }
}
