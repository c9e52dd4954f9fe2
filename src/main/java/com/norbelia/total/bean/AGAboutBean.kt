package com.norbelia.total.bean

/** A row of the about, account and account-security lists: its text, icon and action. */
data class AGAboutBean(
    val title: String,
    val icon: Int,
    val onClick: () -> Unit,
    val alpha: Float = 1f,
)
