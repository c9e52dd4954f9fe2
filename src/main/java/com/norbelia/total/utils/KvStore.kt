/*
 * Stores objects in the default MMKV instance as Gson JSON strings; decoding returns null when the
 * key holds no string or an empty one.
 */
package com.norbelia.total.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object KvStore {
    fun decodeObject(key: String?, c: Class<*>?): Any? {
        val string = MMKV.defaultMMKV().decodeString(key)
        return if (string.isNullOrEmpty()) null else Gson().fromJson(string, c)
    }

    fun encodeObject(key: String, obj: Any?): Boolean {
        return MMKV.defaultMMKV().encode(key, Gson().toJson(obj))
    }
}
