/*
 * Turns the gift shop's repository calls into callbacks and keeps no state between them. Each
 * method runs its request through launchCoroutineRequest. Calls that return data unwrap it with
 * checkNetDataResponse, and calls without data use checkNetResponse. A server refusal and a thrown
 * exception both reach the failure callback as a single string.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsDetail
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.repository.AGGoodsRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The points shop's gifts, a page at a time. */
class AGGoodsViewModel(private val repository: AGGoodsRepository) : BaseNetViewModel() {

    /**
     * page goes to the repository unchanged, so the repository sets where numbering starts.
     */
    fun getAllGoods(page: Int, onSuccess: (List<Goods>) -> Unit, onFailure: (String) -> Unit) {
        // The last lambda handles a thrown exception; when it has no message, toString gives the
        // text "null".
        launchCoroutineRequest({ repository.allGoods(page) }, {
            // The server's code is ignored; only its message reaches onFailure.
            checkNetDataResponse(it, onSuccess) { _, message -> onFailure(message) }
        }, { onFailure(it.message.toString()) })
    }

    /** The user's gift orders, latest first. */
    fun orders(onSuccess: (List<GoodsOrder>) -> Unit, onFailure: (String) -> Unit) {
        launchCoroutineRequest({ repository.orders() }, {
            checkNetDataResponse(it, onSuccess) { _, message -> onFailure(message) }
        }, { onFailure(it.message.toString()) })
    }

    /** A gift with its specs. */
    fun queryGoodsDetail(id: Long, onOk: (GoodsDetail) -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.goodsDetail(id) }, {
            checkNetDataResponse(it, onOk) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /**
     * Places a gift order; the server takes it only against the totalFee points the user has
     * spent on it (AGIntegralViewModel.integralReduce).
     */
    fun commitOrder(
        shopName: String, classifyName: String, num: Int, totalPrice: Long, totalFee: Long,
        totalFeeInThePast: Int, orderId: String, createdTime: String, type: String,
        supportId: Long, supportName: String, supportPhone: String, provinceName: String,
        address: String, itemId: Long, onOk: () -> Unit, onErr: (String) -> Unit
    ) {
        // The keys are the server's field names, and the values keep their own types, so the map
        // mixes strings and numbers.
        val body = mapOf(
            "shop_name" to shopName, "classify_name" to classifyName, "num" to num, "total_price" to totalPrice,
            "total_fee" to totalFee, "total_fee_in_the_past" to totalFeeInThePast, "order_id" to orderId,
            "created_time" to createdTime, "type" to type, "support_id" to supportId, "support_name" to supportName,
            "support_phone" to supportPhone, "province_name" to provinceName, "address" to address, "item_id" to itemId
        )
        launchCoroutineRequest({ repository.commitOrder(body) }, {
            // The order reply carries nothing the caller needs, so checkNetResponse is used and
            // onOk takes no arguments.
            checkNetResponse(it, { onOk() }) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /**
     * Sends the suggested gift's name and reason; success brings back no data.
     */
    fun suggestGift(name: String, reason: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        launchCoroutineRequest({ repository.suggestGift(name, reason) }, {
            checkNetResponse(it, { onSuccess() }) { _, message -> onFailure(message) }
        }, { onFailure(it.message.toString()) })
    }
}
