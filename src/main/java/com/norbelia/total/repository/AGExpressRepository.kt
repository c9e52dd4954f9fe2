package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGExpressApi

/** The view models' access to AGExpressApi; its screens add the calls they make. */
class AGExpressRepository(private val api: AGExpressApi) {

    suspend fun getExpress(phone: String, company: String, number: String) = api.getExpress(phone, company, number)
}
