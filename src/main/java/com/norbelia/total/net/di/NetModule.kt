/*
 * Turns the shared Retrofit instances into typed service proxies in Hilt's singleton component, so
 * each service interface is created once and then injected wherever it is asked for. Every
 * provider except provideAGLogApi and provideAGAiApi takes the Retrofit qualified "api", which
 * AGNetModule builds from the common client and the base URL of provideBaseUrlApi. The providers
 * only call retrofit.create. Headers, token handling and base URL all come from that Retrofit and
 * its client, so a change there affects every service here.
 */
package com.norbelia.total.net.di

import com.norbelia.total.interfacee.net.AGAiApi
import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGContactApi
import com.norbelia.total.interfacee.net.AGCurrencyApi
import com.norbelia.total.interfacee.net.AGDomainApi
import com.norbelia.total.interfacee.net.AGExpressApi
import com.norbelia.total.interfacee.net.AGFeedBackApi
import com.norbelia.total.interfacee.net.AGFileApi
import com.norbelia.total.interfacee.net.AGGoodsApi
import com.norbelia.total.interfacee.net.AGIntegralApi
import com.norbelia.total.interfacee.net.AGLogApi
import com.norbelia.total.interfacee.net.AGReceiptApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.interfacee.net.AGWechatApi
import com.norbelia.total.interfacee.net.AGWithdrawApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.interfacee.net.MarketApi
import com.norbelia.total.utils.LogUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Hilt fails at compile time if the "api" Retrofit binding is missing, so this module relies on
 * AGNetModule being installed in the same component.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetModule {


    /**
     * Used only by the log line in provideAGFileApi.
     */
    private const val TAG = "NetModule"

    @Singleton
    @Provides
    fun provideAGApi(@Named("api") retrofit: Retrofit): AGApi {
        // retrofit.create throws at once if AGApi is not an interface; each method's annotations
        // are parsed on that method's first call.
        return retrofit.create(AGApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGBottomApi(@Named("api") retrofit: Retrofit): AGBottomApi {
        return retrofit.create(AGBottomApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGContactApi(@Named("api") retrofit: Retrofit): AGContactApi {
        return retrofit.create(AGContactApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGCurrencyApi(@Named("api") retrofit: Retrofit): AGCurrencyApi {
        return retrofit.create(AGCurrencyApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGDomainApi(@Named("api") retrofit: Retrofit): AGDomainApi {
        return retrofit.create(AGDomainApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGExpressApi(@Named("api") retrofit: Retrofit): AGExpressApi {
        return retrofit.create(AGExpressApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGFileApi(@Named("api") retrofit: Retrofit): AGFileApi {
        // This is the only provider that logs; the Retrofit it receives is the same "api" instance
        // the others get, with the base URL from provideBaseUrlApi.
        LogUtils.logVerbose(TAG, "创建AGFileApi服务，使用动态域名配置")
        return retrofit.create(AGFileApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGGoodsApi(@Named("api") retrofit: Retrofit): AGGoodsApi {
        return retrofit.create(AGGoodsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGIntegralApi(@Named("api") retrofit: Retrofit): AGIntegralApi {
        return retrofit.create(AGIntegralApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGLogApi(retrofit: Retrofit): AGLogApi {
        return retrofit.create(AGLogApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGReceiptApi(@Named("api") retrofit: Retrofit): AGReceiptApi {
        return retrofit.create(AGReceiptApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGUserApi(@Named("api") retrofit: Retrofit): AGUserApi {
        return retrofit.create(AGUserApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGVipApi(@Named("api") retrofit: Retrofit): AGVipApi {
        return retrofit.create(AGVipApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGWechatApi(@Named("api") retrofit: Retrofit): AGWechatApi {
        return retrofit.create(AGWechatApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGWithdrawApi(@Named("api") retrofit: Retrofit): AGWithdrawApi {
        return retrofit.create(AGWithdrawApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMarketApi(@Named("api") retrofit: Retrofit): MarketApi {
        return retrofit.create(MarketApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAccountAndSafeApi(@Named("api") retrofit: Retrofit): AccountAndSafeApi {
        return retrofit.create(AccountAndSafeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAGFeedBackApi(@Named("api") retrofit: Retrofit): AGFeedBackApi {
        return retrofit.create(AGFeedBackApi::class.java)
    }


    /**
     * The AI chat takes the "ai_api" Retrofit: its client waits longer and leaves out the token
     * check, which would read a streamed answer whole before it reached the chat.
     */
    @Singleton
    @Provides
    fun provideAGAiApi(@Named("ai_api") retrofit: Retrofit): AGAiApi {
        return retrofit.create(AGAiApi::class.java)
    }
}
