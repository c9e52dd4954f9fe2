/*
 * Copies every header that RequestHeaders.buildHeaders() returns onto each outgoing request, then
 * sends the rebuilt request down the OkHttp chain.
 */
package com.norbelia.total.net.di

import net.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response

class AGApiHeadInterceptor : Interceptor {
    private  val TAG = "NetApiHeadInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newBuilder = request.newBuilder()


        val headers = RequestHeaders
            .buildHeaders()

        for ((key, value) in headers) {
            // addHeader appends, so an existing header of the same name stays too.
            newBuilder.addHeader(key, value)
        }

        return chain.proceed(newBuilder.build())
    }

}
