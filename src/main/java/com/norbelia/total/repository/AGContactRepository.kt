package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGContactApi

/** The view models' access to AGContactApi; its screens add the calls they make. */
class AGContactRepository(private val api: AGContactApi)
