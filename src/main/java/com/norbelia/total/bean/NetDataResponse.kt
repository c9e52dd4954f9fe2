package com.norbelia.total.bean

/** An envelope whose data is one object. */
class NetDataResponse<T>(val data: T) : NetResponse()
