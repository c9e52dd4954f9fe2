package com.norbelia.bookkeeping.entity

sealed class RecordItem {
    data class Header(val date: String) : RecordItem()
    data class Record(
        val title: String,
        val categoryName: String,
        val fullPrice: Double,
        val currency: String,
        val isIncome: Boolean,
        /** The stored record this row shows, so a tap on the row can open it. */
        val record: com.norbelia.bookkeeping.entity.data.Record? = null
    ) : RecordItem() {
        /**
         * Builds a list row from a stored record; a missing category or name becomes an empty
         * string.
         */
        constructor(record: com.norbelia.bookkeeping.entity.data.Record) : this(
            title = record.title,
            categoryName = record.category?.name?.toString() ?: "",
            fullPrice = record.fullPrice,
            currency = record.currency,
            isIncome = record.isIncome,
            record = record
        )
    }
}
