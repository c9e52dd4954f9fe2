package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGVipApi

/** The view models' access to AGVipApi; its screens add the calls they make. */
class AGVipRepository(private val api: AGVipApi) {

    suspend fun giveOneDayVip() = api.giveOneDayVip()

    suspend fun createVipOrder(body: Map<String, Any>) = api.createVipOrder(body)

    suspend fun exchangePlans() = api.exchangePlans()

    suspend fun exchangeVip(level: Int) = api.exchangeVip(mapOf("level" to level))
}
