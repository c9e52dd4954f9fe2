/*
 * Saves an AdminParams object through KvStore and reads it back from the default MMKV instance
 * under the same key, parsing it with Gson.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.AdminParams
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object AdminParamsStore {

    fun saveAdminParams(adminParams: AdminParams) {
        KvStore.encodeObject("ag_net_params", adminParams)
    }

    fun getAdminParams(): AdminParams? {
        val json = MMKV.defaultMMKV().decodeString("ag_net_params")
        // A missing or empty stored string gives null, and Gson is not called.
        val obj = if (!json.isNullOrEmpty()) Gson().fromJson(json, AdminParams::class.java) else null
        return obj
    }
}
