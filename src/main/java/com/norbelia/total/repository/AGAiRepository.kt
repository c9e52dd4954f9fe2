/*
 * Turns typed chat arguments into the map body that AGAiApi.chat posts, and passes models straight
 * through.
 */
package com.norbelia.total.repository

import com.norbelia.total.bean.AGAiChatMessage
import com.norbelia.total.bean.AGAiChatParams
import com.norbelia.total.interfacee.net.AGAiApi

/** The view models' access to AGAiApi. */
class AGAiRepository(private val api: AGAiApi) {

    suspend fun models() = api.models()

    /**
     * Each message is reduced to its role and content. Since stream is always true, the caller
     * gets the raw Response to read as it arrives.
     */
    suspend fun chat(model: String, messages: List<AGAiChatMessage>, params: AGAiChatParams) = api.chat(
        mapOf(
            "model" to model,
            "messages" to messages.map { mapOf("role" to it.role, "content" to it.content) },
            "max_tokens" to params.maxTokens,
            "temperature" to params.temperature,
            "top_p" to params.topP,
            "top_k" to params.topK,
            "frequency_penalty" to params.frequencyPenalty,
            "stream" to true,
        )
    )
}
