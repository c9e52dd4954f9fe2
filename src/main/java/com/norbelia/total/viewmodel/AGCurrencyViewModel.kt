package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.repository.AGCurrencyRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** The currency converter's rates, from the server's exchange-rate table. */
class AGCurrencyViewModel(private val repository: AGCurrencyRepository) : BaseNetViewModel() {

    /** A Compose list, so the screen shows the rates once they arrive. */
    val data = mutableStateListOf<CurrencyName>()

    /** Loads the rates behind the activity's loading dialog; a failure shows its message. */
    fun getData(activity: AGBaseActivity) {
        activity.showLoading()
        launchCoroutineRequest({ repository.currencyList() }, {
            checkNetDataResponse(it, { list ->
                data.clear()
                data.addAll(list)
            }, { _, msg -> ToastUtils.showText(msg) })
        }, { ToastUtils.showText(it.message) }, { activity.dismissLoading() })
    }
}
