package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGBottomApi

/** The view models' access to AGBottomApi; its screens add the calls they make. */
class AGBottomRepository(private val api: AGBottomApi)
