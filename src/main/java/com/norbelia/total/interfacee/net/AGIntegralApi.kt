package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralDetail
import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The signed-in user's points: balance and spending. */
interface AGIntegralApi {

    @GET("api/v2/integral/total")
    suspend fun integralTotal(): NetDataResponse<IntegralTotal>

    /** Spends points the user holds; the server refuses more than the balance. */
    @POST("api/v2/integral/reduce")
    suspend fun integralReduce(@Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse

    /** Creates an unpaid order for points; they come only once its payment is confirmed. */
    @POST("api/v2/integral/order")
    suspend fun createIntegralOrder(@Body body: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<CourseSkuCodeDetail>

    @GET("api/v2/integral/detail")
    suspend fun integralDetail(): NetDataResponse<List<IntegralDetail>>
}
