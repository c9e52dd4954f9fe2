package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.VipExchangePlan
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST

/** VIP membership of the signed-in user. */
interface AGVipApi {

    /** Asks for one day of VIP as a trial; the server may refuse it. */
    @POST("api/v2/vip/try_out")
    suspend fun giveOneDayVip(): NetResponse

    /** Creates an unpaid VIP order; VIP comes only once its payment is confirmed. */
    @POST("api/v2/vip/order")
    suspend fun createVipOrder(@Body body: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<CourseSkuCodeDetail>

    @GET("api/v2/vip/exchange_plans")
    suspend fun exchangePlans(): NetDataResponse<List<VipExchangePlan>>

    /** Buys a plan with points the user holds. */
    @POST("api/v2/vip/exchange")
    suspend fun exchangeVip(@Body body: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<AGV2UserInfo>
}
