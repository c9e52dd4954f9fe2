package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGAiApi

/** The view models' access to AGAiApi; its screens add the calls they make. */
class AGAiRepository(private val api: AGAiApi)
