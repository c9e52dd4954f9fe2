package com.norbelia.total.bean

/** A VIP plan the server sells for points: its level, days and price in points. */
data class VipExchangePlan(val level: Int = 0, val days: Int = 0, val integral: Long = 0)
