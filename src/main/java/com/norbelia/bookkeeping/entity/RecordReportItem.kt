/*
 * Report rows: category parents with a total and a mutable isOpen flag, and title/amount children.
 */
package com.norbelia.bookkeeping.entity

sealed class RecordReportItem {
    data class ParentRow(val category: String, val totalAmount: String, var isOpen: Boolean) :
        RecordReportItem()

    data class ChildRow(val title: String, val amount: String) : RecordReportItem()
}
