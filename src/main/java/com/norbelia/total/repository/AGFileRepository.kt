package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGFileApi
import okhttp3.RequestBody

/** The view models' access to AGFileApi; its screens add the calls they make. */
class AGFileRepository(private val api: AGFileApi) {

    suspend fun upload(path: String, file: RequestBody) = api.upload(path, file)
}
