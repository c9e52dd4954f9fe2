package com.norbelia.total.bean

/** A way to withdraw (e.g. Alipay): the smallest amount in yuan and the fee it takes. */
data class WithDrawMethod(val id: Int = 0, val name: String = "", val min_amount: Int = 0, val draw_square: Int = 0, val platform_fee: Float = 0F)
