package com.norbelia.total.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson 封装类
 * 提供标准的 Gson 实例创建方法
 */
object GsonProvider {

    /**
     * 创建配置好的 Gson 实例
     */
    fun createGson(): Gson {
        // With serializeNulls, null fields are written as null instead of being dropped. Each call
        // returns a new instance.
        return GsonBuilder().apply {
            serializeNulls()
        }.create()
    }
}
