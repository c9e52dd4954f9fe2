package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGFileApi

/** The view models' access to AGFileApi; its screens add the calls they make. */
class AGFileRepository(private val api: AGFileApi)
