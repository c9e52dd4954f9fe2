package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET

/** The server's endpoints for this part; its screens add the methods they call. */
interface AGIntegralApi {

    @GET("api/v2/integral/total")
    suspend fun integralTotal(): NetDataResponse<IntegralTotal>
}
