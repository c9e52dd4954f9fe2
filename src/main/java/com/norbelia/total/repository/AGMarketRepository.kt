package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.MarketApi

/** The view models' access to MarketApi; its screens add the calls they make. */
class AGMarketRepository(private val api: MarketApi)
