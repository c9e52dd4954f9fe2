/*
 * Factory objects, one per server interface, each passing the Retrofit it is given to the
 * same-named NetModule provide method and returning the service that method builds. Nothing is
 * kept here, so whether a service is reused is up to the caller.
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
import com.norbelia.total.interfacee.net.AGReceiptApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.interfacee.net.AGWechatApi
import com.norbelia.total.interfacee.net.AGWithdrawApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.interfacee.net.MarketApi
import retrofit2.Retrofit

// Written by hand in place of the factories Dagger would generate from NetModule
// (shared/PROJECT.md decision 3): AppComponents calls their static provide methods.

object NetModule_ProvideAGAiApiFactory {
    @JvmStatic fun provideAGAiApi(retrofit: Retrofit): AGAiApi = NetModule.provideAGAiApi(retrofit)
}

object NetModule_ProvideAGApiFactory {
    /**
     * Yields the service for the app's settings, package mapping and another package's settings.
     */
    @JvmStatic fun provideAGApi(retrofit: Retrofit): AGApi = NetModule.provideAGApi(retrofit)
}

object NetModule_ProvideAGBottomApiFactory {
    /**
     * Yields the SMS code, SMS login and phone-binding service.
     */
    @JvmStatic fun provideAGBottomApi(retrofit: Retrofit): AGBottomApi = NetModule.provideAGBottomApi(retrofit)
}

object NetModule_ProvideAGContactApiFactory {
    /**
     * Yields the contact-form service.
     */
    @JvmStatic fun provideAGContactApi(retrofit: Retrofit): AGContactApi = NetModule.provideAGContactApi(retrofit)
}

object NetModule_ProvideAGCurrencyApiFactory {
    /**
     * Yields the currency-list service.
     */
    @JvmStatic fun provideAGCurrencyApi(retrofit: Retrofit): AGCurrencyApi = NetModule.provideAGCurrencyApi(retrofit)
}

object NetModule_ProvideAGDomainApiFactory {
    /**
     * Yields AGDomainApi, which declares no methods of its own.
     */
    @JvmStatic fun provideAGDomainApi(retrofit: Retrofit): AGDomainApi = NetModule.provideAGDomainApi(retrofit)
}

object NetModule_ProvideAGExpressApiFactory {
    /**
     * Yields the courier-tracking service.
     */
    @JvmStatic fun provideAGExpressApi(retrofit: Retrofit): AGExpressApi = NetModule.provideAGExpressApi(retrofit)
}

object NetModule_ProvideAGFeedBackApiFactory {
    /**
     * Yields the feedback create, list and delete service.
     */
    @JvmStatic fun provideAGFeedBackApi(retrofit: Retrofit): AGFeedBackApi = NetModule.provideAGFeedBackApi(retrofit)
}

object NetModule_ProvideAGFileApiFactory {
    /**
     * Yields the file-upload service.
     */
    @JvmStatic fun provideAGFileApi(retrofit: Retrofit): AGFileApi = NetModule.provideAGFileApi(retrofit)
}

object NetModule_ProvideAGGoodsApiFactory {
    /**
     * Yields the shop's gift, order and suggestion service.
     */
    @JvmStatic fun provideAGGoodsApi(retrofit: Retrofit): AGGoodsApi = NetModule.provideAGGoodsApi(retrofit)
}

object NetModule_ProvideAGIntegralApiFactory {
    /**
     * Yields the points balance, spending, order and detail service.
     */
    @JvmStatic fun provideAGIntegralApi(retrofit: Retrofit): AGIntegralApi = NetModule.provideAGIntegralApi(retrofit)
}

object NetModule_ProvideAGReceiptApiFactory {
    /**
     * Yields the delivery-address service.
     */
    @JvmStatic fun provideAGReceiptApi(retrofit: Retrofit): AGReceiptApi = NetModule.provideAGReceiptApi(retrofit)
}

object NetModule_ProvideAGUserApiFactory {
    /**
     * Yields the user-info and e-mail sign-in service.
     */
    @JvmStatic fun provideAGUserApi(retrofit: Retrofit): AGUserApi = NetModule.provideAGUserApi(retrofit)
}

object NetModule_ProvideAGVipApiFactory {
    /**
     * Yields the VIP trial, order, plan and exchange service.
     */
    @JvmStatic fun provideAGVipApi(retrofit: Retrofit): AGVipApi = NetModule.provideAGVipApi(retrofit)
}

object NetModule_ProvideAGWechatApiFactory {
    /**
     * Yields the third-party login and bind service.
     */
    @JvmStatic fun provideAGWechatApi(retrofit: Retrofit): AGWechatApi = NetModule.provideAGWechatApi(retrofit)
}

object NetModule_ProvideAGWithdrawApiFactory {
    /**
     * Yields the withdrawal check, history, bind and apply service.
     */
    @JvmStatic fun provideAGWithdrawApi(retrofit: Retrofit): AGWithdrawApi = NetModule.provideAGWithdrawApi(retrofit)
}

object NetModule_ProvideAccountAndSafeApiFactory {
    /**
     * Yields the password, phone, e-mail and account-deletion service.
     */
    @JvmStatic fun provideAccountAndSafeApi(retrofit: Retrofit): AccountAndSafeApi = NetModule.provideAccountAndSafeApi(retrofit)
}

object NetModule_ProvideMarketApiFactory {
    /**
     * Yields the paged market service for other apps.
     */
    @JvmStatic fun provideMarketApi(retrofit: Retrofit): MarketApi = NetModule.provideMarketApi(retrofit)
}
