package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import retrofit2.http.POST

/** VIP membership of the signed-in user. */
interface AGVipApi {

    /** Asks for one day of VIP as a trial; the server may refuse it. */
    @POST("api/v2/vip/try_out")
    suspend fun giveOneDayVip(): NetResponse
}
