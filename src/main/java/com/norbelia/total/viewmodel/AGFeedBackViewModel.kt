/*
 * Builds a cached Paging flow of the feedback over FeedbackPagingSource, and sends create and
 * delete requests through the repository; only a delete reloads the list.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.repository.FeedbackPagingSource
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import toast.ToastUtils

/** Sending feedback, and the list of the feedback sent. */
class AGFeedBackViewModel(private val repository: AGFeedBackRepository) : BaseNetViewModel() {

    /**
     * Holds the source the Pager made last; each invalidation makes the Pager build a new one,
     * which replaces it here. It stays null until the flow is first collected.
     */
    private var listSource: FeedbackPagingSource? = null

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector gets them without a
     * reload.
     */
    val feedBackListPager: Flow<PagingData<FeedbackDto>> =
        Pager(PagingConfig(pageSize = 20)) { FeedbackPagingSource(repository).also { listSource = it } }
            .flow.cachedIn(viewModelScope)

    /** Loads the list again from its first page, e.g. after a new feedback was sent. */
    fun refreshFeedbackList() {
        // Before the first load this does nothing; otherwise the Pager starts over at page 1,
        // because the source gives no refresh key.
        listSource?.invalidate()
    }

    fun deleteFeedback(id: Long, onDeleted: () -> Unit) {
        launchCoroutineRequest({ repository.deleteFeedback(id) }, {
            checkNetResponse(it, {
                refreshFeedbackList()
                onDeleted()
            }, { _, msg -> ToastUtils.showText(msg) })
        }, { ToastUtils.showText(it.message) })
    }

    /**
     * Does not reload the list, so the new feedback appears only after refreshFeedbackList is
     * called.
     */
    fun createFeedback(category: String, title: String, content: String, onSuccess: (FeedbackDto) -> Unit, onError: (String) -> Unit) {
        launchCoroutineRequest({ repository.createFeedback(category, title, content) }, {
            checkNetDataResponse(it, onSuccess) { _, msg -> onError(msg) }
        }, { onError(it.message.toString()) })
    }
}
