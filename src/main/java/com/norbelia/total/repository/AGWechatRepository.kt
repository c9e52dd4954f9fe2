package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWechatApi

/** The view models' access to AGWechatApi; its screens add the calls they make. */
class AGWechatRepository(private val api: AGWechatApi)
