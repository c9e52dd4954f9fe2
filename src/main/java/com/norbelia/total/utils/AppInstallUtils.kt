/*
 * Wraps the package manager and an external installer for app install state. installApk hands the
 * file to ApkInstaller through startInstall. getVersionName and isPackageInstalled each query the
 * package manager, and updateInstalledStatusView combines them: it shows the "installed latest"
 * label on a RoundTextView only when the item's package is installed at exactly the item's
 * version.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import app.resources.ResourceIds
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.view.round.RoundTextView
import java.io.File
import installer.ApkInstaller

object AppInstallUtils {

    fun installApk(context: Context, downloadApk: File) {
        startInstall(context, downloadApk)
    }

    /**
     * 安装
     *
     * @param context
     * @param file
     */
    private fun startInstall(context: Context, file: File) {
        // The whole install step is delegated; this object adds no checks on the file before
        // handing it over.
        ApkInstaller.install(context, file)
    }

    /**
     * 获取app版本
     *
     * @param context
     * @param packageName
     * @return app版本号
     */
    fun getVersionName(
        context: Context,
        packageName: String
    ): String {
        val pm = context.packageManager
        // A package the manager cannot find yields an empty string rather than an exception, so
        // callers comparing versions simply see no match.
        return try {
            val packageInfo =
                pm.getPackageInfo(packageName, 0)
            packageInfo.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 判断app是否已安装 通过包名进行判断app是否安装
     *
     * @param context    上下文
     * @param appPackageName 包名
     * @return false 否，true 是。
     */
    fun isPackageInstalled(
        context: Context,
        appPackageName: String
    ): Boolean {
        val packageManager =
            context.packageManager // 获取packagemanager
        // On recent Android versions this list holds only the packages this app is allowed to see,
        // so an installed but invisible package reports false.
        val installedPackages =
            packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        val size =
            installedPackages.size // 记录一个size
        // A linear scan over every installed package on each call; it stops at the first exact,
        // case-sensitive package name match.
        for (i in 0 until size) { // 循环判断是否安装了该应用
            val packageName =
                installedPackages[i].packageName
            if (appPackageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 更新已安装状态
     * @param roundTextView
     * @param context
     * @param item
     */
    fun updateInstalledStatusView(roundTextView: RoundTextView, context: Context, item: AdminParams) {
        val packageName = item.package_name.orEmpty()
        val version_name = item.version_name
        val isPackageInstalled = isPackageInstalled(context, packageName)
        if (isPackageInstalled) {
            val versionName = getVersionName(context, packageName)
            // Exact string equality: with item version "1.2.0", an installed "1.2.0" shows the
            // label, while an installed "1.2.1" or "1.1.0" both hide it.
            if (version_name == versionName) {
                roundTextView.visibility = View.VISIBLE
                roundTextView.setText(ResourceIds.installedLatest)
            } else {
                roundTextView.visibility = View.GONE
            }
        } else {
            roundTextView.visibility = View.GONE
        }
    }

}
