package com.norbelia.total.viewmodel.base

import org.json.JSONObject

/** One event of a server-sent-event stream, as the base view models parse it. */
sealed class SSEEvent {

    /** The stream's "[DONE]" line. */
    object Done : SSEEvent()

    /** A data line; json is null when it is not JSON; eventType is the "event:" line before it. */
    data class Data(
        val raw: String,
        val json: JSONObject? = null,
        val eventType: String? = null,
    ) : SSEEvent()

    /** An "error" event from the server, e.g. type "auth_required" or "quota_exceeded". */
    data class Error(val code: Int, val message: String, val type: String) : SSEEvent()

    /** The stream could not start: a non-2xx status, or no body. */
    data class HttpError(val httpCode: Int, val body: String?) : SSEEvent()

    /** The connection failed or broke off. */
    data class NetworkError(val exception: Exception) : SSEEvent()
}
