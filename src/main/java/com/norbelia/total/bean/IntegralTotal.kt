package com.norbelia.total.bean

/** The signed-in user's points balance as the server holds it. */
data class IntegralTotal(val total_fraction: Long = 0)
