package com.norbelia.total.bean

/** One change of the user's points: bought (+) or spent (-), on what, and when (ms). */
data class IntegralDetail(val amount: Long = 0, val reduce_type: String = "", val created_at: Long = 0)
