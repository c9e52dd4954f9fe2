package com.norbelia.bookkeeping.entity

/** A stored rate between two currencies: what one unit of [fromCurrency] buys and sells for. */
class ExchangeRatePair(
    val fromCurrency: String,
    val toCurrency: String,
    val amountBuy: Double,
    val amountSell: Double,
)
