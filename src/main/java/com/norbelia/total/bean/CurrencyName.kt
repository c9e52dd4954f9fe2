package com.norbelia.total.bean

/** A currency of the server's exchange-rate table: units of it one US dollar buys, as of createdAt. */
class CurrencyName(
    val name: String = "",
    val code: String = "",
    val usdExchangeRate: Double = 0.0,
    val createdAt: String = "",
)
