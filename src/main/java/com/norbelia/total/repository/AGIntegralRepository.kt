package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGIntegralApi

/** The view models' access to AGIntegralApi; its screens add the calls they make. */
class AGIntegralRepository(private val api: AGIntegralApi) {

    suspend fun integralTotal() = api.integralTotal()

    suspend fun integralReduce(amount: Long, reduceType: String) =
        api.integralReduce(mapOf("amount" to amount, "reduce_type" to reduceType))

    suspend fun integralDetail() = api.integralDetail()

    suspend fun createIntegralOrder(body: Map<String, Any>) = api.createIntegralOrder(body)
}
