/*
 * Reads the running app's label, package name, version code and version name from the
 * PackageManager entry for its own package. Each reader catches lookup errors and returns a
 * fallback instead of throwing: an empty string for text, or -1 for the version code.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager

object AppInfoUtils {
    private fun getPackageManager2(context: Context): PackageManager {
        return context.packageManager
    }

    fun getAppName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appNameId = packageManager.getApplicationLabel(applicationInfo)
            // The label is cast to String. If this cast or the lookup throws, the catch below
            // returns an empty string.
            appNameId as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getPackageName2(context: Context): String {
        return context.packageName
    }

    fun getVersionCode(context: Context): Int {
        val manager = getPackageManager2(context)
        return try {
            val info = manager.getPackageInfo(getPackageName2(context), 0)
            info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }

    fun getVersionName(context: Context): String {
        val manager = getPackageManager2(context)
        return try {
            val info = manager.getPackageInfo(getPackageName2(context), 0)
            "${info.versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
