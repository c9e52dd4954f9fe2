/*
 * Reads one entry from this app's manifest meta-data. Every failure path returns an empty string:
 * the package not being found, no meta-data bundle, an empty bundle, or an absent key.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager

object AppMetaDataUtils {
    fun getMetaData(context: Context, key: String?): String {
        var value = ""
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            val bundle = appInfo.metaData
                ?: return value

            if (bundle.size() > 0) {
                if (bundle.containsKey(key)) {
                    // Non-string entries are stringified, so an integer meta-data value 5 comes
                    // back as "5".
                    value = bundle[key].toString()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }
}
