package com.norbelia.total.bean

/** A gift as the detail screen shows it: the gift itself and its specs. */
data class GoodsDetail(
    val main: Goods = Goods(),
    val sub: List<SubGoods> = emptyList()
)
