/*
 * Supplies the base URL and the Retrofit instances that the service providers consume. There is an
 * unqualified one and an "api" one, both on the shared client, and an "ai_api" one on a separate
 * client. Both clients come from AGOkHttpUtils and are built lazily on first use.
 */
package com.norbelia.total.net.module

import com.norbelia.total.net.AGOkHttpUtils
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.LogUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AGNetModule {


    const val TAG = "AppModule"
    /**
     * One client object is shared by every Retrofit built here except the AI one, so its
     * interceptors apply to all of them.
     */
    val client: OkHttpClient by lazy {
        AGOkHttpUtils.getOkHttpClient()
    }

    val aiClient: OkHttpClient by lazy {
        AGOkHttpUtils.getAiOkHttpClient()
    }

    /**
     * 专门为AI API创建的Retrofit实例
     * 使用AI特殊配置的OkHttpClient
     */
    @Provides
    @Singleton
    @Named("ai_api")
    fun createAiRetrofit(@Named("baseUrlApi") baseUrl: String): Retrofit {
        LogUtils.logVerbose(TAG, "构建AI专门的Retrofit，基础URL: $baseUrl")
        return Retrofit.Builder()
            .client(aiClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun createRetrofit(@Named("baseUrlApi") baseUrl: String): Retrofit {
        LogUtils.logVerbose(TAG, "构建Retrofit，基础URL: $baseUrl")
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    /**
     * 提供通用的API基础URL
     */
    @Provides
    @Singleton
    @Named("baseUrlApi")
    fun provideBaseUrlApi(): String {
        return ServerUrlConfig.ANGUO_BASE_URL
    }

    /**
     * 提供默认的API服务工厂方法
     * 能够根据API接口类自动创建服务
     */
    inline fun <reified T> provideDefaultApiService(
        @Named("baseUrlApi") baseUrl: String = ServerUrlConfig.ANGUO_BASE_URL
    ): T {
        LogUtils.logVerbose(TAG, "创建API服务: ${T::class.java.simpleName}, 使用基础URL: $baseUrl")
        // Called directly, not through Hilt, so each call builds a new Retrofit around the shared
        // client rather than reusing the singleton.
        val retrofit = provideDefaultRetrofit(baseUrl)
        return retrofit.create(T::class.java)
    }

    @Singleton
    @Named("api")
    @Provides
    fun provideDefaultRetrofit(
        @Named("baseUrlApi") baseUrl: String
    ): Retrofit {
        LogUtils.logVerbose(TAG, "创建Retrofit实例，基础URL: $baseUrl")
        // The direct call bypasses Hilt's cache: the "api" Retrofit is a separate instance from
        // the unqualified binding, though both share the client and base URL.
        return createRetrofit(baseUrl)
    }
}
