package com.norbelia.total.net

import com.norbelia.total.net.di.AGApiHeadInterceptor
import com.norbelia.total.net.di.TokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The OkHttp clients of the app's server. Every request gets the shared headers. The general
 * client also checks each answer's code for an expired token; the AI client leaves that out,
 * since the check reads the whole body and the AI answers stream, and it waits longer.
 */
object AGOkHttpUtils {

    fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(AGApiHeadInterceptor())
        .addInterceptor(TokenInterceptor())
        .build()

    fun getAiOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.MINUTES)
        .addInterceptor(AGApiHeadInterceptor())
        .build()
}
