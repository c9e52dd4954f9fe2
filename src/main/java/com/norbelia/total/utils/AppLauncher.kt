/*
 * Launches another installed app by its package name. getLaunchIntent finds that package's
 * launcher activity and returns an intent aimed at it. getPackageContext gets a Context for the
 * package, or returns null if the package is not found. startApp starts the activity only when
 * both of these succeed.
 */
package com.norbelia.total.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object AppLauncher {

    fun getLaunchIntent(context: Context, packageName: String): Intent? {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        }

        // Lists every activity that answers MAIN/LAUNCHER on the device and keeps the first one
        // owned by packageName. If the package has several launcher entries, only the first one
        // returned here is used.
        val launchActivityName = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            .find { it.activityInfo.packageName == packageName }
            ?.activityInfo
            ?.name
        // If no activity matched, or its name is empty, the method returns null.
        if (launchActivityName.isNullOrEmpty()) return null

        intent.component = ComponentName(packageName, launchActivityName)
        return intent
    }

    fun getPackageContext(context: Context, packageName: String): Context? {
        // When the target is this app, the caller's own context is returned and no new context is
        // created.
        if (context.packageName == packageName) return context
        return try {
            val flags = Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
            context.createPackageContext(packageName, flags)
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package is printed and gives null. startApp then returns false.
            e.printStackTrace()
            null
        }
    }

    fun startApp(context: Context, packageName: String): Boolean {
        val packageContext = getPackageContext(context, packageName)
        val intent = getLaunchIntent(context, packageName)
        // Both lookups must succeed. If either is null, nothing is started.
        if (packageContext != null && intent != null) {
            packageContext.startActivity(intent)
            return true
        }
        return false
    }
}
