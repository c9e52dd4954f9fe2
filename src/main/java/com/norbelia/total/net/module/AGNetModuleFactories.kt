package com.norbelia.total.net.module

import retrofit2.Retrofit

// Written by hand in place of the factories Dagger would generate from AGNetModule
// (shared/PROJECT.md decision 3): AppComponents calls their static provide methods.

object AGNetModule_ProvideBaseUrlApiFactory {
    @JvmStatic fun provideBaseUrlApi(): String = AGNetModule.provideBaseUrlApi()
}

object AGNetModule_ProvideDefaultRetrofitFactory {
    @JvmStatic fun provideDefaultRetrofit(baseUrl: String): Retrofit = AGNetModule.provideDefaultRetrofit(baseUrl)
}
