/*
 * Finds the current process's name by matching its pid among the running app processes. It uses
 * that name to give each secondary process its own WebView data directory.
 */
package com.norbelia.total.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.webkit.WebView

object ProcessUtils {

    fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = activityManager.runningAppProcesses
        for (procInfo in runningApps) {
            // A null context, or no matching pid, yields null.
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName
            }
        }
        return null
    }


    fun setWebViewDataSuffix(context: Context) {
        // android 9.0 后，可以使用 WebView.setDataDirectorySuffix
        // 在子进程中调用 WebView.setDataDirectorySuffix 做目录隔离
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前进程名
            val processName = ProcessUtils.getProcessName(context)
            // 设置进程的数据目录后缀
            // 主进程默认后缀
            if (processName != null && context.packageName != processName) {
                // Only a process whose name differs from the package name gets a suffix, so the
                // main process keeps the default directory. This must run before the process
                // creates any WebView.
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }
}
