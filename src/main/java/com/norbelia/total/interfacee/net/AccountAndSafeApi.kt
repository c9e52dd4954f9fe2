package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The signed-in user's account and security: password, phone, e-mail, deleting the account. */
interface AccountAndSafeApi {

    /** Sets a first password; refused once the account has one. */
    @POST("api/v2/user/set_password")
    suspend fun setPassword(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>

    /** Replaces the password the account has. */
    @POST("api/v2/user/change_password")
    suspend fun changePassword(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>

    /** Sets a new password with the code sent to the account's phone. */
    @POST("api/v2/user/reset_password")
    suspend fun resetPassword(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>

    @POST("api/v2/user/modify_phone")
    suspend fun modifyPhone(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>

    @POST("api/v2/user/modify_email")
    suspend fun modifyEmail(@Body body: Map<String, String>): NetDataResponse<AGV2UserInfo>

    @POST("api/v2/user/delete")
    suspend fun deleteAccount(): NetResponse
}
