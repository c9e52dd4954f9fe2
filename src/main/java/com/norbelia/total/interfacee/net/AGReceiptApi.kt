package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.Receipt
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The user's delivery addresses. */
interface AGReceiptApi {

    @GET("api/v2/receipt/list")
    suspend fun receiptList(): NetDataResponse<List<Receipt>>

    @POST("api/v2/receipt/add")
    suspend fun addReceipt(@Body body: Map<String, String>): NetDataResponse<Receipt>

    /** The default address; no data while the address book is empty. */
    @GET("api/v2/receipt/default")
    suspend fun receiptDefault(): NetDataResponse<Receipt?>
}
