/*
 * Retrofit calls that create, page through and delete feedback. Create and delete send map bodies,
 * and the list sends query parameters.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The signed-in user's feedback on the server. */
interface AGFeedBackApi {

    @POST("api/v2/feedback/create")
    suspend fun createFeedback(@Body body: Map<String, String>): NetDataResponse<FeedbackDto>

    /**
     * page and size are both query parameters, and the answer is a paginated FeedbackDto response.
     */
    @GET("api/v2/feedback/list")
    suspend fun feedbackList(@Query("page") page: Int, @Query("size") size: Int): NetPaginationResponse<FeedbackDto>

    /**
     * The body map carries the Long id of the feedback to delete.
     */
    @POST("api/v2/feedback/delete")
    suspend fun deleteFeedback(@Body body: Map<String, Long>): NetResponse
}
