package com.norbelia.total.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.repository.AGRepository
import com.norbelia.total.utils.AdminParamsStore
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The app's settings from the server (about screen, update check, market links). */
class AGViewModel(private val repository: AGRepository) : BaseNetViewModel() {

    /** This app's params once loaded; a Compose state, so screens reading it recompose. */
    val appData: MutableState<AdminParams?> = mutableStateOf(AdminParamsStore.getAdminParams())

    /** Fetches this app's params, stores them and shows them. */
    fun loadData() {
        getNetWorkParams({
            AdminParamsStore.saveAdminParams(it)
            appData.value = it
        }, ::onNetRequestErr)
    }

    fun getNetWorkParams(onSuccess: (AdminParams) -> Unit, onError: (String) -> Unit) {
        launchCoroutineRequest({ repository.netWorkParams() }, {
            checkNetDataResponse(it, onSuccess) { _, msg -> onError(msg) }
        }, { onError(it.message.toString()) })
    }

    /** The params of another app of the maker, by its package name. */
    fun getNetworkOtherParams(packageName: String, onSuccess: (AdminParams) -> Unit, onError: (String) -> Unit) {
        launchCoroutineRequest({ repository.otherParams(packageName) }, {
            checkNetDataResponse(it, onSuccess) { _, msg -> onError(msg) }
        }, { onError(it.message.toString()) })
    }

    /** Passes on the app's store page as the admin set it; nothing happens while none is set. */
    fun getMarketUrl(onUrl: (String) -> Unit) {
        getNetWorkParams({ params -> params.market_url?.takeIf { it.isNotEmpty() }?.let(onUrl) }, ::onNetRequestErr)
    }
}
