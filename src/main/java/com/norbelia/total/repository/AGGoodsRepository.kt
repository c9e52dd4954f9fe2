package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGGoodsApi

/** The view models' access to AGGoodsApi; its screens add the calls they make. */
class AGGoodsRepository(private val api: AGGoodsApi) {

    suspend fun allGoods(page: Int) = api.allGoods(page)

    suspend fun orders() = api.orders()

    suspend fun suggestGift(name: String, reason: String) = api.suggestGift(mapOf("name" to name, "reason" to reason))

    suspend fun goodsDetail(id: Long) = api.goodsDetail(id)

    suspend fun commitOrder(body: Map<String, Any>) = api.commitOrder(body)
}
