/*
 * Maps a raw withdrawal status string through WithdrawStatus.fromString to that status's string
 * resource id or its Compose color.
 */
package com.norbelia.total.utils

import androidx.compose.ui.graphics.Color
import com.norbelia.total.bean.WithdrawStatus

object WithdrawStatusUtils {
    fun getWithdrawStatusResId(status: String): Int {
        val withdrawStatus = WithdrawStatus.fromString(status)
        return withdrawStatus.stringResId
    }


    fun getWithdrawStatusColor(status: String): Color {
        val withdrawStatus = WithdrawStatus.fromString(status)
        return withdrawStatus.stringColor
    }
}
