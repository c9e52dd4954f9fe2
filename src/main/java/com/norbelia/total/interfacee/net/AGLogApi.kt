package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

/** Crash and error reports sent to the server. */
interface AGLogApi {

    @POST("api/v2/log")
    suspend fun log(@Body hm: HashMap<String, Any>): NetResponse
}
