package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGFeedBackApi

/** The view models' access to AGFeedBackApi; its screens add the calls they make. */
class AGFeedBackRepository(private val api: AGFeedBackApi)
