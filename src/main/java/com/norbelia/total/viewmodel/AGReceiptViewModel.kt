/*
 * Runs each address-book request through launchCoroutineRequest and unwraps its data with
 * checkNetDataResponse. The server's refusal message or the exception text goes to onErr.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Receipt
import com.norbelia.total.repository.AGReceiptRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The user's address book. */
class AGReceiptViewModel(private val repository: AGReceiptRepository) : BaseNetViewModel() {

    /** The default address, or null while the user has none. */
    fun receiptGetDefault(onOk: (Receipt?) -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.receiptDefault() }, {
            // onOk takes a nullable Receipt, so a user with no default address can be passed on as
            // null.
            checkNetDataResponse(it, onOk) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    fun receiptList(onOk: (List<Receipt>) -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.receiptList() }, {
            checkNetDataResponse(it, onOk) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }

    /**
     * Region and street address are sent as separate fields, and onOk gets the address the server
     * returns.
     */
    fun addReceipt(name: String, phone: String, region: String, address: String, onOk: (Receipt) -> Unit, onErr: (String) -> Unit) {
        launchCoroutineRequest({ repository.addReceipt(name, phone, region, address) }, {
            checkNetDataResponse(it, onOk) { _, message -> onErr(message) }
        }, { onErr(it.message.toString()) })
    }
}
