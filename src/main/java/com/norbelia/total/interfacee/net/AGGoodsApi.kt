package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The gifts of the points shop. */
interface AGGoodsApi {

    @GET("api/v2/goods/list")
    suspend fun allGoods(@Query("page") page: Int): NetDataResponse<List<Goods>>
}
