/*
 * Stores an AppPackageMapping through KvStore under "PACKAGE_MAPPING", reads it back from the
 * default MMKV instance with Gson, and exposes its app_key.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.AppPackageMapping
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object AppPackageMappingStore {

    fun saveAppPackageMapping(data: AppPackageMapping) {
        KvStore.encodeObject("PACKAGE_MAPPING", data)
    }

    fun getAppPackageMapping(): AppPackageMapping? {
        val json = MMKV.defaultMMKV().decodeString("PACKAGE_MAPPING")
        val obj = if (!json.isNullOrEmpty()) Gson().fromJson(json, AppPackageMapping::class.java) else null
        return obj
    }

    fun getAppKey(): String {
        // Returns an empty string when nothing is stored, when the stored text is empty, or when
        // app_key is null.
        return getAppPackageMapping()?.app_key ?: ""
    }
}
