package com.norbelia.bookkeeping.entity.data

/**
 * Money moved from one account to another. Each side has its own amount (price plus hundredths)
 * in its account's currency.
 */
class Transfer(
    val id: Long,
    val time: Long,
    val fromAccountId: Long,
    val toAccountId: Long,
    val fromAmount: Double,
    val fromDecimals: Int,
    val toAmount: Double,
    val toDecimals: Int,
)
