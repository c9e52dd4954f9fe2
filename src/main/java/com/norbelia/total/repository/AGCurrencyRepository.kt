package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGCurrencyApi

/** The view models' access to AGCurrencyApi. */
class AGCurrencyRepository(private val api: AGCurrencyApi) {

    suspend fun currencyList() = api.currencyList()
}
