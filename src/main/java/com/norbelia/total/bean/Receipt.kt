package com.norbelia.total.bean

import java.io.Serializable

/** A delivery address of the user's address book. */
data class Receipt(
    val id: Int = 0,
    val name: String = "",
    val phone: String = "",
    val province_city_district: String = "",
    val address: String = "",
    val is_default: Boolean = false
) : Serializable
