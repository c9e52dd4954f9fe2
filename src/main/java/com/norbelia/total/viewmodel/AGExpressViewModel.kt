/*
 * Looks up a parcel's tracking by phone, courier and number, and hands the result or an error text
 * to the caller's callbacks.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Express
import com.norbelia.total.repository.AGExpressRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** Courier tracking of a gift order. */
class AGExpressViewModel(private val repository: AGExpressRepository) : BaseNetViewModel() {

    fun getExpress(phone: String, company: String, number: String, onOk: (Express) -> Unit, onErr: (String) -> Unit) {
        // A thrown exception that has no message reaches onErr as the text "null".
        launchCoroutineRequest({ repository.getExpress(phone, company, number) }, {
            checkNetDataResponse(it, onOk) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }
}
