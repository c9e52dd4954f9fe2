package com.norbelia.total.bean

import java.io.Serializable

/** A spec of a gift: its own price (yuan) and stock, and the banner image that shows it. */
data class SubGoods(
    val id: Long = 0,
    val name: String = "",
    val price: Float = 0F,
    val stock: Int = 0,
    val publicity_map_index: Int = 0
) : Serializable
