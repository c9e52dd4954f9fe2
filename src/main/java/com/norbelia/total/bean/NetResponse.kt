package com.norbelia.total.bean

/**
 * The envelope of every server answer: code 20000 is success; 40000 carries a message for the
 * user; 7000x are the token codes TokenInterceptor handles.
 */
open class NetResponse(
    val code: Int = 0,
    val message: String = "",
)
