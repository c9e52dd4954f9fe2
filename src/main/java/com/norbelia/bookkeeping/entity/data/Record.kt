package com.norbelia.bookkeeping.entity.data

import java.io.Serializable

/**
 * One income (type 0) or expense (type 1) of an account. The amount is [price] plus [decimals]
 * hundredths; [fullPrice] is the two together.
 */
class Record(
    val id: Long,
    val time: Long,
    val type: Int,
    val title: String,
    val category: Category?,
    val price: Double,
    val account: Account?,
    val currency: String,
    val decimals: Int,
) : Serializable {

    constructor(
        time: Long,
        type: Int,
        title: String,
        category: Category?,
        price: Double,
        account: Account?,
        currency: String,
    ) : this(-1, time, type, title, category, price, account, currency, 0)

    val fullPrice: Double get() = price + decimals / 100.0

    val isIncome: Boolean get() = type == TYPE_INCOME

    companion object {
        const val TYPE_INCOME = 0
        const val TYPE_EXPENSE = 1
    }
}
