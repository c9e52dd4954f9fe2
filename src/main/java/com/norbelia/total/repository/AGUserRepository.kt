package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGUserApi

/** The view models' access to AGUserApi; its screens add the calls they make. */
class AGUserRepository(private val api: AGUserApi) {

    suspend fun userInfo() = api.userInfo()
}
