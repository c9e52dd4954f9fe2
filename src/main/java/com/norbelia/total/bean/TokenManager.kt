package com.norbelia.total.bean

import com.tencent.mmkv.MMKV

/** The server's access token of the signed-in user; empty when nobody is signed in. */
object TokenManager {
    private const val KEY_TOKEN = "AG_V2_TOKEN"

    fun getToken(): String = MMKV.defaultMMKV().decodeString(KEY_TOKEN) ?: ""

    fun saveToken(token: String) {
        MMKV.defaultMMKV().encode(KEY_TOKEN, token)
    }

    fun clearToken() {
        MMKV.defaultMMKV().removeValueForKey(KEY_TOKEN)
    }
}
