package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGUserApi

/** The view models' access to AGUserApi; its screens add the calls they make. */
class AGUserRepository(private val api: AGUserApi) {

    suspend fun userInfo() = api.userInfo()

    suspend fun sendEmailCode(email: String, type: String) =
        api.sendEmailCode(mapOf("email" to email, "type" to type))

    /** Logs in with the code sent to the address, or with the password when code is null. */
    suspend fun loginByEmail(email: String, code: String?, password: String?) =
        api.loginByEmail(if (code != null) mapOf("email" to email, "code" to code) else mapOf("email" to email, "password" to password.orEmpty()))

    suspend fun bindEmail(email: String, code: String) = api.bindEmail(mapOf("email" to email, "code" to code))

    suspend fun updateUserInfo(fields: Map<String, String>) = api.updateUserInfo(fields)
}
