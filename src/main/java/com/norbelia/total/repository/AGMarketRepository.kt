package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.MarketApi

/** The view models' access to MarketApi. */
class AGMarketRepository(private val api: MarketApi) {

    suspend fun developOtherApps(keyword: String, page: Int, size: Int) = api.developOtherApps(keyword, page, size)
}
