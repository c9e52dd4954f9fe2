package com.norbelia.total.bean

/** The signed-in user's points as the server holds them. */
class IntegralTotal(val total_fraction: Long = 0)
