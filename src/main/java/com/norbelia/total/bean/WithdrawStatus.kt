package com.norbelia.total.bean

import androidx.compose.ui.graphics.Color
import com.norbelia.bookkeeping.R

/** The status of a withdrawal as the server names it, with its text and colour. */
enum class WithdrawStatus(val value: String, val stringResId: Int, val stringColor: Color) {
    PENDING("pending", R.string.withdraw_status_pending, Color(0xFFF9A825)),
    SUCCESS("success", R.string.withdraw_status_success, Color(0xFF43A047)),
    FAILED("failed", R.string.withdraw_status_failed, Color(0xFFE53935));

    companion object {
        /** An unknown status reads as still pending. */
        fun fromString(value: String): WithdrawStatus = entries.firstOrNull { it.value == value } ?: PENDING
    }
}
