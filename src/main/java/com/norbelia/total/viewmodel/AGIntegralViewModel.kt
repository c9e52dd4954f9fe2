package com.norbelia.total.viewmodel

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
