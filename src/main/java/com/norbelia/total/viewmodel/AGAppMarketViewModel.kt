package com.norbelia.total.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.repository.AGMarketRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** The market screen's list of the maker's other apps, one page at a time. */
class AGAppMarketViewModel(private val repository: AGMarketRepository) : BaseNetViewModel() {

    private val listData = MutableLiveData<List<AdminParams>>()

    /** Each loaded page in turn; an empty one when there are no more, or the load failed. */
    fun getListData(): LiveData<List<AdminParams>> = listData

    fun getDevelopOtherApps(activity: AGBaseActivity, keyword: String, page: Int) {
        activity.showLoading()
        launchCoroutineRequest({ repository.developOtherApps(keyword, page, PAGE_SIZE) }, {
            checkNetListDataResponse(it, { data -> listData.value = data?.list.orEmpty() }, { _, msg ->
                ToastUtils.showText(msg)
                listData.value = emptyList()
            })
        }, {
            ToastUtils.showText(it.message)
            listData.value = emptyList()
        }, { activity.dismissLoading() })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
