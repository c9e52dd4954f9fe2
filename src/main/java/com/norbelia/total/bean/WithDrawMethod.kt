package com.norbelia.total.bean

/**
 * A way to withdraw (e.g. Alipay): the amounts in yuan it allows, the share of the points' worth
 * that arrives (withdrawal_fee, 1 for all of it) and a notice to show, if any.
 */
data class WithDrawMethod(
    val id: Int = 0,
    val name: String = "",
    val min_amount: Int = 0,
    val max_amount: Int = 0,
    val withdrawal_fee: Double = 1.0,
    val tips: String? = null
)
