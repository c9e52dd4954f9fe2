/*
 * Builds the string-map bodies of the phone sign-in calls.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGBottomApi

/** The view models' access to AGBottomApi; its screens add the calls they make. */
class AGBottomRepository(private val api: AGBottomApi) {

    /**
     * The phone and its area code travel as separate fields, phone_number and area_code.
     */
    suspend fun sendSmsCode(phone: String, areaCode: String) =
        api.sendSmsCode(mapOf("phone_number" to phone, "area_code" to areaCode))

    /**
     * Login and bind send the same three keys. Only the endpoint and the answer type differ.
     */
    suspend fun loginBySms(phone: String, areaCode: String, code: String) =
        api.loginBySms(mapOf("phone_number" to phone, "area_code" to areaCode, "code" to code))

    suspend fun bindPhone(phone: String, areaCode: String, code: String) =
        api.bindPhone(mapOf("phone_number" to phone, "area_code" to areaCode, "code" to code))
}
