package com.norbelia.total.bean

/** The sampling settings sent with each AI chat request. */
data class AGAiChatParams(
    val maxTokens: Int = 8192,
    val temperature: Float = 0.7f,
    val topP: Float = 1f,
    val topK: Int = 50,
    val frequencyPenalty: Float = 0f,
)
