package com.norbelia.bookkeeping.entity

/** The rate that converts one unit of [fromCurrency] into [amount] of [toCurrency]. */
class ExchangeRate(val fromCurrency: String, val toCurrency: String, val amount: Double)
