/*
 * Builds the request bodies for third-party sign-in and for binding a phone number to a
 * third-party account, and passes each one to AGWechatApi unchanged.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWechatApi

/** The view models' access to AGWechatApi; its screens add the calls they make. */
class AGWechatRepository(private val api: AGWechatApi) {

    /**
     * Every key goes into the map even when its argument is null, so the map then holds null for
     * that key.
     */
    suspend fun loginThird(
        channel: String,
        code: String?,
        openId: String?,
        accessToken: String?,
        appId: String?,
        verifyToken: String?
    ) = api.loginThird(
        mapOf(
            "channel" to channel, "code" to code, "openid" to openId, "access_token" to accessToken,
            "app_id" to appId, "verify_token" to verifyToken
        )
    )

    suspend fun bindThird(openId: String, phone: String, areaCode: String, code: String) =
        api.bindThird(mapOf("openid" to openId, "phone_number" to phone, "area_code" to areaCode, "code" to code))
}
