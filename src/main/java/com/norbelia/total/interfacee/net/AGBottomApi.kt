package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.V2LoginData
import retrofit2.http.Body
import retrofit2.http.POST

/** Phone sign-in: a code sent to the phone, then the login (or the bind) that checks it. */
interface AGBottomApi {

    @POST("api/v2/sms/send_code")
    suspend fun sendSmsCode(@Body body: Map<String, String>): NetResponse

    @POST("api/v2/user/login_sms")
    suspend fun loginBySms(@Body body: Map<String, String>): NetDataResponse<V2LoginData>

    @POST("api/v2/user/bind_phone")
    suspend fun bindPhone(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>
}
