/*
 * Decides whether to offer an APK download and shows the offer in a dialog, by comparing a server
 * AdminParams record with PackageManager data. checkAndShowUpdate checks the running app itself,
 * using a record the caller already holds. checkUpdate instead asks
 * AGViewModel.getNetworkOtherParams for the record of a given package. It routes that record to
 * showUpdateDialog, or routes the error text to ToastUtils.showText. showUpdateDialog picks one of
 * three outcomes: an update dialog, an install dialog, or launching the app when it is already
 * current. Every dialog's OK button hands the download URL and the size field to
 * UpdateManager.downloadApk with an empty callback.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import app.UpdateManager
import app.resources.ResourceIds
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.viewmodel.AGViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import toast.ToastUtils

object AppUpdateUtils {
    private const val TAG = "AGMarketUtils"

    /**
     * 检查当前应用是否有新版本，并弹窗提示下载
     */
    fun checkAndShowUpdate(context: Context, data: AdminParams) {
        var apkUrl = data.down_app_url

        // A null URL is turned into an empty string, so the single isEmpty check below covers both
        // null and empty and returns before any version comparison.
        if (apkUrl.isNullOrEmpty()) {
            apkUrl = ""
        }

        if (apkUrl.isEmpty()) {
            ToastUtils.showResource(ResourceIds.emptyDownloadUrlHint)
            return
        }

        val versionName = data.version_name
        val versionCode = data.version_code
        val pkgName = context.packageName
        var needUpdate = false
        // An update is offered only when both tests pass: the remote version name differs from the
        // installed one, and the installed version code is lower. For example, remote 2.1(21)
        // against installed 2.0(20) updates, while remote 2.0.1(20) against installed 2.0(20) does
        // not, because the codes are equal.
        if (versionName != getInstalledVersionName(context, pkgName)) {
            if (getInstalledVersionCode(context, context.packageName) < versionCode) {
                needUpdate = true
            }
        }

        if (needUpdate) {
            val apkFileSize = data.apk_file_size
            // The message joins name, description, size, version and change notes with newlines.
            // The size field is multiplied by 1024 before FileUtils.formatFileSize, so a value of
            // 2048 is passed as 2097152.
            MessageDialog.show(
                context.getString(ResourceIds.updateDialogTitle),
                data.name
                        + "\n" +
                        data.app_desc
                        + "\n" +
                        FileUtils.formatFileSize(data.apk_file_size * 1024)
                        + "\n" +
                        context.resources
                            .getString(ResourceIds.versionLabel) + ":" + data.version_name + "(" + data.version_code + ")"
                        + "\n" +
                        context.resources
                            .getString(ResourceIds.updateContentLabel) + ":" + data.update_str
                        + "\n"
                        + context.resources
                    .getString(ResourceIds.updateConfirmHint),
                context.getString(android.R.string.ok)
            )
                .setOkButton { dialog, _: View? ->
                    dialog.dismiss()
                    // apkUrl here is the non-empty value checked above, and the argument given to
                    // the download callback is ignored.
                    UpdateManager.downloadApk(context, apkUrl, apkFileSize) { _ ->
                    }
                    false
                }
        } else {
            // Also reached when only one of the two version tests passes, such as a different name
            // with an equal or lower remote code.
            ToastUtils.showResource(ResourceIds.latestVersionHint)
        }
    }

    /**
     * 获取指定应用的版本名
     */
    fun getInstalledVersionName(
        context: Context,
        packageName: String
    ): String {
        // Returns an empty string both when the package is not installed and when its versionName
        // is null, so callers cannot tell those cases apart from the result.
        val packageManager = context.packageManager
        try {
            return packageManager.getPackageInfo(packageName, 0).versionName
                .takeIf { it != null } ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }

    /**
     * Reads the legacy Int versionCode; a missing package is logged and reported as 0, so any
     * positive remote code would compare as newer.
     */
    private fun getInstalledVersionCode(
        context: Context,
        packageName: String
    ): Int {
        val packageManager = context.packageManager
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return 0
        }
    }

    fun isAppInstalled(
        context: Context,
        appPackageName: String
    ): Boolean {
        val packageManager = context.packageManager
        try {
            packageManager.getPackageInfo(appPackageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }
    /**
     * 检查应用更新
     *
     * @param activity   当前页面对象
     */
    fun checkUpdate(
        activity: Activity,
        packageName: String,
        viewModel: AGViewModel
    ) {
        requestMarketInfo(
            viewModel,
            packageName,
            activity
        )
    }

    /**
     * 请求应用市场信息，用于获取更新功能
     */
    private fun requestMarketInfo(
        viewModel: AGViewModel,
        pkgName: String,
        activity: Activity
    ) {
        // The first lambda receives the AdminParams record and the second receives an error
        // message; getNetworkOtherParams decides which one runs and on which thread.
        viewModel.getNetworkOtherParams(
            pkgName,
            { data: AdminParams ->
                showUpdateDialog(
                    activity,
                    pkgName,
                    data
                )
            },
            { msg: String ->
                showMessage(
                    msg
                )
            }
        )
    }

    /**
     * 显示更新提示框
     *
     */
    private fun showUpdateDialog(
        activity: Activity,
        pkgName: String,
        data: AdminParams
    ) {
        var apkUrl = data.down_app_url

        // Same null-to-empty normalisation as in checkAndShowUpdate, but here the hint text is
        // resolved first and then passed to showText.
        if (apkUrl.isNullOrEmpty()) {
            apkUrl = ""
        }

        if (apkUrl.isEmpty()) {
            ToastUtils.showText(
                activity.getString(
                    ResourceIds.emptyDownloadUrlHint
                )
            )
            return
        }

        val versionName = data.version_name

        // Installed with a different version name gives the update dialog, installed with the same
        // name launches the app, and not installed gives the install dialog. Unlike
        // checkAndShowUpdate, version codes are not compared, so any different remote name offers
        // an update, even an older one.
        if (isAppInstalled(activity, pkgName)) {
            if (versionName != getInstalledVersionName(activity, pkgName)) {
                val apkFileSize = data.apk_file_size
                MessageDialog.show(
                    activity.getString(ResourceIds.updateDialogTitle),
                    activity.getResources()
                        .getString(ResourceIds.appNameLabel) + ":" + data.name +
                            "\n" +
                            activity.getResources()
                                .getString(ResourceIds.appDescLabel) + ":" + data.app_desc +
                            "\n" +
                            activity.getResources()
                                .getString(ResourceIds.fileSizeLabel) + ":" + FileUtils.formatFileSize(
                        data.apk_file_size * 1024
                    ) +
                            "\n" +
                            activity.getResources()
                                .getString(ResourceIds.versionLabel) + ":" + data.version_name + "(" + data.version_code + ")" +
                            "\n" +
                            activity.getResources()
                                .getString(ResourceIds.updateContentLabel) + ":" + data.update_str +
                            "\n"
                            + activity.getResources()
                        .getString(ResourceIds.updateConfirmHint),
                    activity.getString(android.R.string.ok)
                )
                    .setOkButton { _: MessageDialog?, _: View? ->

                        UpdateManager.downloadApk(
                            activity,
                            apkUrl,
                            apkFileSize
                        ) { _ ->
                        }
                        false
                    }
            } else {
                // An equal version name counts as up to date, so the target package is started
                // through AppLauncher and no dialog is shown.
                AppLauncher.startApp(activity, pkgName)
            }
        } else {
            // The install dialog repeats the update dialog's fields but uses the install title and
            // the install confirmation hint.
            val apkFileSize = data.apk_file_size
            MessageDialog.show(
                activity.getString(ResourceIds.installDialogTitle),
                activity.getResources()
                    .getString(ResourceIds.appNameLabel) + ":" + data.name +
                        "\n" +
                        activity.getResources()
                            .getString(ResourceIds.appDescLabel) + ":" + data.app_desc +
                        "\n" +
                        activity.getResources()
                            .getString(ResourceIds.fileSizeLabel) + ":" + FileUtils.formatFileSize(
                    data.apk_file_size * 1024
                ) +
                        "\n" +
                        activity.getResources()
                            .getString(ResourceIds.versionLabel) + ":" + data.version_name + "(" + data.version_code + ")" +
                        "\n" +
                        activity.getResources()
                            .getString(ResourceIds.updateContentLabel) + ":" + data.update_str +
                        "\n"
                        + activity.getResources()
                    .getString(ResourceIds.installConfirmHint),
                activity.getString(android.R.string.ok)
            )
                .setOkButton { _: MessageDialog?, _: View? ->

                    UpdateManager.downloadApk(
                        activity,
                        apkUrl,
                        apkFileSize
                    ) { _ ->
                    }
                    false
                }
        }
    }

    /**
     * 显示信息
     */
    private fun showMessage(msg: String) {
        ToastUtils.showText(msg)
    }
}
