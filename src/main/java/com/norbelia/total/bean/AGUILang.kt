package com.norbelia.total.bean

import java.util.Locale

/**
 * A language the user can pick. langIsoCode "default" marks "follow the system language"; the
 * choice is stored as JSON under "ag_language".
 */
data class AGUILang(
    val langIsoCode: String,
    val showLangText: String,
    val locale: Locale,
    var select: Boolean = false
)
