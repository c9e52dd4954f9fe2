/*
 * Reads the device model name and the Android release string from Build.
 */
package com.norbelia.total.utils

import android.content.Context
import android.os.Build

abstract class DeviceInfo{
    companion object {
        /**
         * 获取手机型号
         */
        fun getModel(context: Context): String {
            return try {
                // If reading the model throws any exception, a fixed fallback string is returned
                // instead.
                Build.MODEL
            } catch (e: Exception) {
                "未知！"
            }
        }
        /**
         * 获取手机Android 版本
         */
        fun getOsVersion(): String {
            // Returns the user-visible release string as it stands, not the SDK number.
            return Build.VERSION.RELEASE
        }
    }
}
