package com.norbelia.total.bean

import java.io.Serializable

/** A gift of the points shop, as the server lists it; passed to the detail screen as "data". */
data class Goods(
    val id: Long = 0,
    val name: String = "",
    val content: String? = null,
    val wechat: String? = null,
    val video_url: String? = null,
    /** The banner images, separated by "|". */
    val publicity_map: String = "",
    val lowest_price: Float = 0F,
    val buy_count: Int = 0,
    val draw_square: Int = 0,
    val platform_fee: Float = 0F
) : Serializable
