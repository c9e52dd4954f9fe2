package com.norbelia.total.bean

import androidx.annotation.StringRes

/** One tab of the VIP-tips dialog: its title, heading (string ids), description and kind. */
data class VipTableBean(
    @StringRes val title: Int,
    @StringRes val frequency: Int,
    val desc: String,
    val type: VipType
)
