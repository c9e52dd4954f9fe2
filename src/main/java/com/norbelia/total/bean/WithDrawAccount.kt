package com.norbelia.total.bean

/** The account the user withdraws to and the holder's name. */
data class WithDrawAccount(val method_id: Int = 0, val account: String = "", val name: String = "")
