package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.repository.AGGoodsRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The points shop's gifts, a page at a time. */
class AGGoodsViewModel(private val repository: AGGoodsRepository) : BaseNetViewModel() {

    fun getAllGoods(page: Int, onSuccess: (List<Goods>) -> Unit, onFailure: (String) -> Unit) {
        launchCoroutineRequest({ repository.allGoods(page) }, {
            checkNetDataResponse(it, onSuccess) { _, message -> onFailure(message) }
        }, { onFailure(it.message.toString()) })
    }

    /** The user's gift orders, latest first. */
    fun orders(onSuccess: (List<GoodsOrder>) -> Unit, onFailure: (String) -> Unit) {
        launchCoroutineRequest({ repository.orders() }, {
            checkNetDataResponse(it, onSuccess) { _, message -> onFailure(message) }
        }, { onFailure(it.message.toString()) })
    }

    fun suggestGift(name: String, reason: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        launchCoroutineRequest({ repository.suggestGift(name, reason) }, {
            checkNetResponse(it, { onSuccess() }) { _, message -> onFailure(message) }
        }, { onFailure(it.message.toString()) })
    }
}
