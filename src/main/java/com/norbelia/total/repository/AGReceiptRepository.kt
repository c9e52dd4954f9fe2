package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGReceiptApi

/** The view models' access to AGReceiptApi; its screens add the calls they make. */
class AGReceiptRepository(private val api: AGReceiptApi) {

    suspend fun receiptDefault() = api.receiptDefault()

    suspend fun receiptList() = api.receiptList()

    suspend fun addReceipt(name: String, phone: String, region: String, address: String) = api.addReceipt(
        mapOf("name" to name, "phone" to phone, "province_city_district" to region, "address" to address)
    )
}
