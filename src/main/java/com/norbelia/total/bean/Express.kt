package com.norbelia.total.bean

/** Courier tracking of a parcel: returnCode 500 with a message when there is none. */
data class Express(val returnCode: Int = 0, val message: String = "", val data: List<ExpressTrace> = emptyList())

/** One step of a parcel's way. */
data class ExpressTrace(val time: String = "", val context: String = "")
