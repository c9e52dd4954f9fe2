/*
 * Reads the app label and version info from PackageManager, and builds one device identifier that
 * is stored in MMKV under the key DeviceId. getDeviceId tries its sources in a fixed order and
 * keeps the first value that passes isValidDeviceId. It caches that value, so later calls return
 * the stored ID without asking the sources again.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager
import app.resources.BackPressHelper
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.tencent.mmkv.MMKV
import deviceid.DeviceIdSources
import java.util.ArrayList

object DeviceInfoUtils {
    fun getAppName(context: Context): String {
        try {
            val packageManager = context.packageManager

            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            return packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }

    fun getVersionCode(context: Context): Int {
        try {
            return context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            return 0
        }
    }

    fun getVersionName(context: Context): String {
        try {
            // Concatenating with an empty string makes the result a String; a null versionName
            // would come out as the text null.
            return "" + context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }

    fun getDeviceId(context: Context): String {
        // 1. 尝试从缓存获取
        val cachedId = getCachedDeviceId()
        // The cache is read before the BackPressHelper gate, so a stored ID is still returned
        // after that gate starts returning false.
        if (!cachedId.isNullOrEmpty()) {
            return cachedId
        }

        // When the gate returns false, no source is queried, nothing is cached and the result is
        // empty.
        if (!BackPressHelper.isDeviceInfoAllowed()) {
            return ""
        }

        // 2. 尝试获取各种设备 ID
        DeviceIdSources.deviceId(context)?.let { id ->
            if (isValidDeviceId(id)) {
                cacheDeviceId(id)
                return id
            }
        }

        // 尝试 Android ID
        getAndroidId(context)?.let { id ->
            if (isValidDeviceId(id)) {
                LogUtils.logDebug("DeviceUtils", "androidId = $id")
                cacheDeviceId(id)
                return id
            }
        }

        // 尝试 Serial
        DeviceIdSources.serialNumber()?.let { id ->
            if (isValidDeviceId(id)) {
                cacheDeviceId(id)
                return id
            }
        }

        // 尝试 IMEI (需要权限)
        if (XXPermissions.isGrantedPermissions(context, listOf(PermissionLists.getReadPhoneStatePermission()))) {
            // 尝试 IMEI
            getImei(context).takeIf { it.isNotEmpty() && isValidDeviceId(it) }?.let { imei ->
                cacheDeviceId(imei)
                return imei
            }
        }

        // Empty when every source is null, empty or on the invalid list; nothing is cached in that
        // case, so the next call tries all sources again.
        return ""
    }

    private fun isValidDeviceId(deviceId: String?): Boolean {
        // Rejects null, empty, and any value listed by getInvalidDeviceIds, which holds one entry.
        return !deviceId.isNullOrEmpty() && !getInvalidDeviceIds().contains(deviceId)
    }

    fun cacheDeviceId(deviceId: String) {
        MMKV.defaultMMKV().encode("DeviceId", deviceId)
    }

    fun getCachedDeviceId(): String? {
        return MMKV.defaultMMKV().decodeString("DeviceId")
    }

    /**
     * 获取设备IMEI
     */
    fun getImei(context: Context): String {
        return DeviceIdSources.getIMEI(context)
    }

    /**
     * 获取设备Android ID
     */
    fun getAndroidId(context: Context): String? {
        return DeviceIdSources.androidId(context)
    }

    /**
     * 获取无效设备ID列表
     */
    fun getInvalidDeviceIds(): ArrayList<String> {
        return arrayListOf("00000000-0000-0000-0000-000000000000")
    }
}
