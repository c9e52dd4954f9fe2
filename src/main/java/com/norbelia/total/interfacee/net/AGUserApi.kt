package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The signed-in user, found by the token of the Authorization header, and e-mail sign-in. */
interface AGUserApi {

    @GET("api/v2/user/info")
    suspend fun userInfo(): NetDataResponse<AGV2UserInfo>

    @POST("api/v2/email/send_code")
    suspend fun sendEmailCode(@Body body: Map<String, String>): NetResponse

    @POST("api/v2/user/login_email")
    suspend fun loginByEmail(@Body body: Map<String, String>): NetDataResponse<V2LoginData>

    /** Changes the fields given (nickname, avatar) of the signed-in user. */
    @POST("api/v2/user/update")
    suspend fun updateUserInfo(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>

    @POST("api/v2/user/bind_email")
    suspend fun bindEmail(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>
}
