package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.bean.WithdrawRecord
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Withdrawing the money the user's points are worth. */
interface AGWithdrawApi {

    @GET("api/v2/withdraw/check")
    suspend fun withDrawCheck(): NetDataResponse<WithDrawCheck>

    @GET("api/v2/withdraw/history")
    suspend fun withdrawHistory(): NetDataResponse<List<WithdrawRecord>>

    @POST("api/v2/withdraw/bind")
    suspend fun bindAccount(@Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse

    /** Applies to withdraw an amount in yuan; the server refuses more than the points cover. */
    @POST("api/v2/withdraw/apply")
    suspend fun withdraw(@Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse
}
