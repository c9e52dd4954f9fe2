package com.norbelia.total.bean

/** One page of a list answer and the size of the whole list. */
class NetListData<T>(
    val list: List<T> = emptyList(),
    val total: Int = 0,
)
