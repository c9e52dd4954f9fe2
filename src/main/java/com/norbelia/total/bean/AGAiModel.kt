package com.norbelia.total.bean

/** An AI model the server offers, by its id ("name/variant"). */
data class AGAiModel(val id: String)
