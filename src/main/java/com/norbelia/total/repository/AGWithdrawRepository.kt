package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWithdrawApi

/** The view models' access to AGWithdrawApi; its screens add the calls they make. */
class AGWithdrawRepository(private val api: AGWithdrawApi)
