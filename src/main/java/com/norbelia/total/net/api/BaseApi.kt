package com.norbelia.total.net.api

import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGLogApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.net.module.AGNetModule

/** The services JustOneNet calls outside any view model, each made once on first use. */
object BaseApi {

    val AGAPi: AGApi by lazy { AGNetModule.provideDefaultApiService<AGApi>() }

    val v2UserAPi: AGUserApi by lazy { AGNetModule.provideDefaultApiService<AGUserApi>() }

    val logApi: AGLogApi by lazy { AGNetModule.provideDefaultApiService<AGLogApi>() }

    val vipApi: AGVipApi by lazy { AGNetModule.provideDefaultApiService<AGVipApi>() }
}
