package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The contact form: a signed-in user's message to the maker, kept with the feedback they sent. */
interface AGContactApi {

    @POST("api/v2/contact/send")
    suspend fun sendContact(@Body body: Map<String, String>): NetDataResponse<FeedbackDto>
}
