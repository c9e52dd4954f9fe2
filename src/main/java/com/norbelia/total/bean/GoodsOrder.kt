package com.norbelia.total.bean

import java.io.Serializable

/** A gift order paid with points: what, to where, and its shipping once the shop sent it. */
data class GoodsOrder(
    val out_trade_no: String = "",
    val shop_name: String = "",
    val classify_name: String = "",
    val num: Int = 0,
    val total_fee: Long = 0,
    /** 0 waiting to ship, 1 shipped. */
    val status: Int = 0,
    val created_time: String = "",
    val receipt_name: String = "",
    val receipt_phone: String = "",
    val receipt_address: String = "",
    val courier_company: String = "",
    val courier_company_code: String = "",
    val tracking_number: String = ""
) : Serializable
