package com.norbelia.total.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.repository.AGContactRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** The contact form: sends the user's message and tells whether it is on its way or arrived. */
class AGContactViewModel(private val repository: AGContactRepository) : BaseNetViewModel() {

    val sending = MutableLiveData(false)

    /** The message the server received, until the user starts a new one. */
    val sent = MutableLiveData<FeedbackDto?>(null)

    fun send(contact: String, content: String, packageName: String) {
        sending.value = true
        launchCoroutineRequest({ repository.sendContact(contact.trim(), content.trim(), packageName) }, {
            checkNetDataResponse(it, { message -> sent.value = message }) { _, msg -> ToastUtils.showText(msg) }
        }, { ToastUtils.showText(it.message) }, { sending.value = false })
    }

    fun newMessage() {
        sent.value = null
    }
}
