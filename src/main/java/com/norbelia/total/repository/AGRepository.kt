package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGApi

/** The view models' access to AGApi; its screens add the calls they make. */
class AGRepository(private val api: AGApi) {

    suspend fun netWorkParams() = api.netWorkParams()

    suspend fun otherParams(packageName: String) = api.otherParams(packageName)
}
