package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGIntegralApi

/** The view models' access to AGIntegralApi; its screens add the calls they make. */
class AGIntegralRepository(private val api: AGIntegralApi) {

    suspend fun integralTotal() = api.integralTotal()
}
