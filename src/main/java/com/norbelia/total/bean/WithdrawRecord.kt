package com.norbelia.total.bean

/** A withdrawal applied for: yuan, the account it goes to, its status and when (ms). */
data class WithdrawRecord(val amount: Double = 0.0, val account: String = "", val name: String = "", val status: String = "", val created_at: Long = 0)
