/*
 * A single Retrofit lookup that tracks one shipment.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.Express
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Courier tracking of a shipped gift. */
interface AGExpressApi {

    /**
     * The three arguments go out, in order, as the query parameters phone, com and num.
     */
    @GET("api/v2/express")
    suspend fun getExpress(@Query("phone") phone: String, @Query("com") company: String, @Query("num") number: String): NetDataResponse<Express>
}
