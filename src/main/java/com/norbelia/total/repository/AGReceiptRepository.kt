package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGReceiptApi

/** The view models' access to AGReceiptApi; its screens add the calls they make. */
class AGReceiptRepository(private val api: AGReceiptApi)
