/*
 * One paged, keyword-filtered Retrofit query whose results are AdminParams entries.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetPaginationResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The maker's other apps, for the market screen. */
interface MarketApi {

    /**
     * keyword, page and size all go out as query parameters, and the answer is paginated.
     */
    @GET("api/v2/market/apps")
    suspend fun developOtherApps(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): NetPaginationResponse<AdminParams>
}
