/*
 * Resolves the app's launcher icon, either as the resource id from the package's own
 * ApplicationInfo or as a Drawable loaded from that id.
 */
package com.norbelia.total.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.resources.DrawableResources

object AppIconUtils {
    fun getAppIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, getAppIconResId(context))
    }

    fun getAppIconResId(context: Context): Int {
        return try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName, 0
            )
            applicationInfo.icon
        } catch (e: Exception) {
            // Any lookup failure falls back to the bundled default icon resource.
            DrawableResources.defaultAppIcon
        }
    }
}
