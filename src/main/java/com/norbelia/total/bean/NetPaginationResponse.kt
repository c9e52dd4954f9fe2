package com.norbelia.total.bean

/** An envelope whose data is one page of a list. */
class NetPaginationResponse<T>(val data: NetListData<T>) : NetResponse()
