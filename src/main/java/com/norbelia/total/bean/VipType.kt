package com.norbelia.total.bean

/** What a tab of the VIP-tips dialog unlocks with: membership or points. */
enum class VipType {
    VIP,
    INTEGRAL
}
