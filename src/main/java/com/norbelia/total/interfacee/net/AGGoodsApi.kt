/*
 * Retrofit calls for the shop: a paged gift list, one gift's detail, the user's orders, a gift
 * suggestion and placing an order.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsDetail
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The gifts of the points shop. */
interface AGGoodsApi {

    /**
     * Only page is sent. No size parameter goes out.
     */
    @GET("api/v2/goods/list")
    suspend fun allGoods(@Query("page") page: Int): NetDataResponse<List<Goods>>

    @GET("api/v2/goods/orders")
    suspend fun orders(): NetDataResponse<List<GoodsOrder>>

    @POST("api/v2/goods/suggest")
    suspend fun suggestGift(@Body body: Map<String, String>): NetResponse

    /**
     * The gift's Long id is sent as the query parameter id.
     */
    @GET("api/v2/goods/detail")
    suspend fun goodsDetail(@Query("id") id: Long): NetDataResponse<GoodsDetail>

    @POST("api/v2/goods/order")
    suspend fun commitOrder(@Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse
}
