package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.AppPackageMapping
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's own settings on the server, for the package named in the Package-Name header. */
interface AGApi {

    @GET("api/v2/admin/params")
    suspend fun netWorkParams(): NetDataResponse<AdminParams>

    @GET("api/v2/admin/package_mapping")
    suspend fun appPackageMapping(): NetDataResponse<AppPackageMapping>

    /** The settings of another of the maker's apps, e.g. for its install or update offer. */
    @GET("api/v2/admin/other_params")
    suspend fun otherParams(@Query("package_name") packageName: String): NetDataResponse<AdminParams>
}
