/*
 * Places VIP orders and point exchanges through AGVipRepository. Each method runs its call with
 * launchCoroutineRequest and folds both a refused answer and a thrown error into one onError
 * string, so callers keep a single failure path. Only exchangeVip stores the returned profile
 * before reporting success.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.VipExchangePlan
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** Buying VIP: the order the pay SDK or the QR code then pays. */
class AGVIpViewModel(private val repository: AGVipRepository) : BaseNetViewModel() {

    fun exchangePlans(onOk: (List<VipExchangePlan>) -> Unit, onError: (String) -> Unit) {
        launchCoroutineRequest({ repository.exchangePlans() }, {
            // The error code is dropped, and only the server's message reaches onError.
            checkNetDataResponse(it, onOk) { _, message -> onError(message) }
        }, { onError(it.message.toString()) })
    }

    /** Exchanges points for a plan; onOk once the profile the server answers is saved. */
    fun exchangeVip(level: Int, onOk: () -> Unit, onError: (String) -> Unit) {
        launchCoroutineRequest({ repository.exchangeVip(level) }, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                // This runs after saveUserInfo, so code run by onOk already reads the new profile
                // from LoginUtils.
                onOk()
            }) { _, message -> onError(message) }
        }, { onError(it.message.toString()) })
    }

    fun createVipOrder(
        deviceUUID: String,
        level: String,
        paytype: String,
        orderid: String,
        price: Double,
        tips: String,
        payMethod: String,
        onSuccess: (CourseSkuCodeDetail) -> Unit,
        onError: (String) -> Unit
    ) {
        // The keys go out as written, so they must match the server's field names; price stays a
        // Double while every other value is a string.
        val body = mapOf(
            "device_uuid" to deviceUUID, "level" to level, "paytype" to paytype, "orderid" to orderid,
            "price" to price, "tips" to tips, "pay_method" to payMethod
        )
        launchCoroutineRequest({ repository.createVipOrder(body) }, {
            checkNetDataResponse(it, onSuccess) { _, message -> onError(message) }
        }, { onError(it.message.toString()) })
    }
}
