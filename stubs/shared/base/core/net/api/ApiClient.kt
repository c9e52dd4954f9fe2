package shared.base.core.net.api

import com.norbelia.total.net.AGOkHttpUtils
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Stand-in for the legacy framework's (shared.base) API client: Retrofit services with RxJava 2
 * calls. Its fixed server address is the app's server setting (ServerUrlConfig).
 */
object ApiClient {

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(AGOkHttpUtils.getOkHttpClient())
            .baseUrl(ServerUrlConfig.ANGUO_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> getRequest(service: Class<T>): T = retrofit.create(service)
}
