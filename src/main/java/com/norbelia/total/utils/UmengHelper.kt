/*
 * Initialises the Umeng analytics SDK and reports which distribution channel the build carries.
 * The channel and app key are read from manifest meta-data on every access rather than cached.
 */
package com.norbelia.total.utils

import android.content.Context
import app.resources.AppContextHolder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

object UmengHelper {
    val channel: String?
        get() {
            val application = AppContextHolder.getApplication()
            val metaData = AppMetaDataUtils.getMetaData(application, "UMENG_CHANNEL")
            return metaData
        }

    val appKey: String?
        get() {
            val context = AppContextHolder.getApplication()
            return AppMetaDataUtils.getMetaData(context, "UMENG_APPKEY")
        }

    fun init(context: Context, logEnabled: Boolean) {
        UMConfigure.setLogEnabled(logEnabled)

        // The channel passed here comes from UMUtils.getChannel, not from the channel property
        // that the isX checks read.
        UMConfigure.init(
            context,
            appKey,
            UMUtils.getChannel(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )

        // Umeng catches uncaught exceptions only when logging is off.
        MobclickAgent.setCatchUncaughtExceptions(!logEnabled)
    }

    /**
     * Comparisons are exact and case-sensitive. A missing UMENG_CHANNEL gives null, so every isX
     * check returns false.
     */
    fun isHuawei(): Boolean {
        return "huawei" == channel
    }

    fun isGoogle(): Boolean {
        return "google" == channel
    }

    fun isYyb(): Boolean {
        return "yyb" == channel
    }

    fun isXiaomi(): Boolean {
        return "xiaomi" == channel
    }

    fun isOppo(): Boolean {
        return "oppo" == channel
    }

    fun isVivo(): Boolean {
        return "vivo" == channel
    }

    fun isHonor(): Boolean {
        return "honor" == channel
    }
}
