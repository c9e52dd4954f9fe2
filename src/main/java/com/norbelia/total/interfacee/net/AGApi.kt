package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.AppPackageMapping
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET

/** The app's own settings on the server, for the package named in the Package-Name header. */
interface AGApi {

    @GET("api/v2/admin/params")
    suspend fun netWorkParams(): NetDataResponse<AdminParams>

    @GET("api/v2/admin/package_mapping")
    suspend fun appPackageMapping(): NetDataResponse<AppPackageMapping>
}
