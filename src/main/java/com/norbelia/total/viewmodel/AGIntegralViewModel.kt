package com.norbelia.total.viewmodel

import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralDetail
import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The user's points; the points screens add the calls they make. */
class AGIntegralViewModel(private val repository: AGIntegralRepository) : BaseNetViewModel() {

    /** The balance the server holds for the signed-in user. */
    fun integralRank(onOk: (IntegralTotal) -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.integralTotal() }, {
            checkNetDataResponse(it, onOk) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /** An unpaid order for amount points, paid in-app (payMethod "app") or by QR code ("qr"). */
    fun createIntegralOrder(
        deviceId: String,
        amount: Long,
        payType: String,
        payChannel: String,
        price: Double,
        skuName: String,
        payMethod: String,
        onSuccess: (CourseSkuCodeDetail) -> Unit,
        onError: (String) -> Unit
    ) {
        val body = mapOf(
            "device_uuid" to deviceId, "amount" to amount, "paytype" to payType, "pay_channel" to payChannel,
            "price" to price, "sku_name" to skuName, "pay_method" to payMethod
        )
        launchCoroutineRequest({ repository.createIntegralOrder(body) }, {
            checkNetDataResponse(it, onSuccess) { _, message -> onError(message) }
        }, { onError(it.message.toString()) })
    }

    /** Every change of the user's points, latest first. */
    fun integralDetail(onOk: (List<IntegralDetail>) -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.integralDetail() }, {
            checkNetDataResponse(it, onOk) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /** Spends points on the server; onOk only once it has taken them. */
    fun integralReduce(amount: Long, reduceType: String, onOk: () -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.integralReduce(amount, reduceType) }, {
            checkNetResponse(it, { onOk() }) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }
}
