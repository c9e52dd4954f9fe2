package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.bean.NetDataResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming

/** The AI chat: the models on offer, and a chat answered as a server-sent-event stream. */
interface AGAiApi {

    @GET("api/v2/ai/models")
    suspend fun models(): NetDataResponse<List<AGAiModel>>

    @Streaming
    @POST("api/v2/ai/chat")
    suspend fun chat(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<ResponseBody>
}
