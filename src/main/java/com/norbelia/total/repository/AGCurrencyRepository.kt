package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGCurrencyApi

/** The view models' access to AGCurrencyApi; its screens add the calls they make. */
class AGCurrencyRepository(private val api: AGCurrencyApi)
