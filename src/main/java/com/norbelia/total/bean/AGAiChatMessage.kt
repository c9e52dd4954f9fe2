package com.norbelia.total.bean

/** One message of an AI chat: role "system", "user" or "assistant", and its text. */
data class AGAiChatMessage(val role: String, val content: String)
