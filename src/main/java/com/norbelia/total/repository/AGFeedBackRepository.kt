/*
 * Maps feedback arguments onto the bodies and queries of AGFeedBackApi.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGFeedBackApi

/** The view models' access to AGFeedBackApi. */
class AGFeedBackRepository(private val api: AGFeedBackApi) {

    /**
     * category, title and content make up the whole create body.
     */
    suspend fun createFeedback(category: String, title: String, content: String) =
        api.createFeedback(mapOf("category" to category, "title" to title, "content" to content))

    suspend fun feedbackList(page: Int, size: Int) = api.feedbackList(page, size)

    /**
     * The id goes in a one-entry body map, not in the query.
     */
    suspend fun deleteFeedback(id: Long) = api.deleteFeedback(mapOf("id" to id))
}
