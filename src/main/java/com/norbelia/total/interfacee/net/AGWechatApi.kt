/*
 * Two Retrofit POSTs, login and bind, and both answer with V2LoginData.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.Body
import retrofit2.http.POST

/** Sign-in through another party (QQ, WeChat, Umeng one-key). */
interface AGWechatApi {

    /**
     * Unlike bindThird, this body's map values are typed as nullable strings.
     */
    @POST("api/v2/user/login_third")
    suspend fun loginThird(@Body body: Map<String, String?>): NetDataResponse<V2LoginData>

    @POST("api/v2/user/bind_third")
    suspend fun bindThird(@Body body: Map<String, String>): NetDataResponse<V2LoginData>
}
