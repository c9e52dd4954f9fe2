package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's file store: a file is uploaded under a path and served from the URL answered. */
interface AGFileApi {

    @POST("api/v2/file/upload")
    suspend fun upload(@Query("path") path: String, @Body file: RequestBody): NetDataResponse<String>
}
