/*
 * One Retrofit GET whose answer wraps a list of CurrencyName entries.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET

/** The server's exchange-rate table. */
interface AGCurrencyApi {

    /**
     * Takes no parameters, so every call asks for the whole list.
     */
    @GET("api/v2/currency/list")
    suspend fun currencyList(): NetDataResponse<List<CurrencyName>>
}
