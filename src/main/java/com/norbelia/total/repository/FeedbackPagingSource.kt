/*
 * Turns the repository's numbered feedback pages into Paging pages, and turns a response code
 * other than 20000, or a thrown exception, into a load error.
 */
package com.norbelia.total.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norbelia.total.bean.FeedbackDto

/** The user's feedback, newest first, page by page (pages count from 1). */
class FeedbackPagingSource(private val repository: AGFeedBackRepository) : PagingSource<Int, FeedbackDto>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedbackDto> {
        // A null key, as on the first load and on each refresh, means page 1.
        val page = params.key ?: 1
        return try {
            val answer = repository.feedbackList(page, params.loadSize)
            if (answer.code != 20000) return LoadResult.Error(IllegalStateException(answer.message))
            val list = answer.data.list
            // There is no next page once this page reaches the total: with loadSize 20 and total
            // 45, page 2 gives 40 (next is 3), and page 3 gives 60 (none).
            LoadResult.Page(list, if (page == 1) null else page - 1,
                if (page * params.loadSize >= answer.data.total) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FeedbackDto>): Int? = null
}
