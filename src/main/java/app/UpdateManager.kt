/*
 * Drives in-app updates through the Updater library. initXUpdate sets up the shared instance once
 * at application start: manual mode, GET requests, silent install, a custom HTTP service and
 * failure and log listeners. checkUpdate builds a per-call request against the admin update
 * endpoint, while downloadApk fetches a given APK URL directly. Both point the library at the
 * resolved cache directory. Downloads report through UpdateDownloadCallback, which shows a
 * progress dialog, starts the install when the file arrives and then hands the file to the caller.
 */
package app

import android.app.Application
import android.content.Context
import app.resources.AppContextHolder
import app.resources.ColorIds
import app.resources.ResourceIds
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.AdminParamsResolver
import com.norbelia.total.utils.AppInstallUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.xupdate.entity.UpdateError
import dialog.ProgressDialogHelper
import download.DownloadCallback
import storage.CacheDirResolver
import toast.ToastUtils
import updater.UpdateHttpService
import updater.Updater
import java.io.File
import kotlin.math.roundToInt

object UpdateManager {

    /**
     * Shared by every log call in this object and in the nested callback.
     */
    private val tag = "XUpdateServiceImpl"

    fun downloadApk(
        context: Context, downAppUrl: String, fileSize: Long,
        onDownloadCompleted: (File) -> Unit,
    ) {
        val updateDownloadCallback = UpdateDownloadCallback(context, onDownloadCompleted)
        val fileLocal = CacheDirResolver.resolve(context)
        // Ensures an unknown_version subdirectory exists under the cache directory; mkdirs also
        // creates any missing parents.
        val file = File(fileLocal + File.separator + "unknown_version")
        if (!file.exists()) {
            file.mkdirs()
        }
        Updater.newBuild(context)
            .apkCacheDir(fileLocal)
            .build()
            .download(downAppUrl, updateDownloadCallback)
    }

    fun initXUpdate(context: Application) {
        Updater.get()
            .debug(AppContextHolder.isDebug())
            .isWifiOnly(false)
            .isGet(true)
            .isAutoMode(false)
            .setOnUpdateFailureListener { e: UpdateError ->
                logUpdateError(e)
            }
            .supportSilentInstall(true)
            .setUpdateHttpService(UpdateHttpService())
            .init(context)
        // Installed after init, so library log output is routed to LogUtils along with its
        // priority.
        Updater.get().setLogger { priority: Int, tag: String?, msg: String?, tr: Throwable? ->
            logXUpdate(
                priority,
                tag,
                msg,
                tr
            )
        }
    }

    private fun logXUpdate(
        priority: Int,
        tag: String?,
        msg: String?,
        tr: Throwable?,
    ) {
        // Because of `!!`, a null tag from the library throws NullPointerException here.
        LogUtils.logDebug(tag!!, " XUpdate: $msg, priority: $priority ")
    }

    private fun logUpdateError(e: UpdateError) {
        LogUtils.logDebug(tag, "init: $e")
        // Every error is logged once. Any code other than 2004 is also shown as a toast and logged
        // a second time.
        if (e.code != 2004) {
            ToastUtils.show(e.toString())
            LogUtils.logDebug(tag, "XUpdate:setOnUpdateFailureListener $e")
        }
    }

    class UpdateDownloadCallback(
        private val context: Context,
        private val onDownloadCompleted: (File) -> Unit,
    ) : DownloadCallback {
        override fun onStart() {
            LogUtils.logDebug(tag, "onStart: ")

            ProgressDialogHelper.show(
                context,
                context.getString(ResourceIds.downloadStarting),
                false,
            )
        }

        override fun onProgress(progress: Float, total: Long) {
            LogUtils.logDebug(tag, "onProgress: $progress/ $total")
            // Scales the fraction to a whole percent: for example, 0.456 becomes 46.
            ProgressDialogHelper.updateProgress((progress * 100).roundToInt())
        }

        /**
         * Order matters: the dialog is dismissed, then the install starts, then the caller is
         * notified with the same file.
         */
        override fun onCompleted(file: File): Boolean {
            LogUtils.logDebug(tag, "onCompleted: $file")
            ProgressDialogHelper.dismiss()
            AppInstallUtils.installApk(context, file)
            onDownloadCompleted.invoke(file)
            return false
        }

        override fun onError(throwable: Throwable) {
            LogUtils.logDebug(tag, "onError: $throwable")
            // On failure only the dialog is closed; onDownloadCompleted is not called.
            ProgressDialogHelper.dismiss()
        }
    }

    fun checkUpdate(context: Context) {
        // With a sub-channel configured, no update check is made at all.
        if (AdminParamsResolver.isSubChannelConfigured()) {
            return
        }
        // For example, a package named com.example.app gives the base URL followed by
        // /api/v2/admin/update?package_name=com.example.app.
        val url =
            ServerUrlConfig.ANGUO_BASE_URL + "/api/v2/admin/update?package_name=" + context.packageName
        val fileLocal = CacheDirResolver.resolve(context)
        val file = File(fileLocal + File.separator + "unknown_version")
        if (!file.exists()) {
            file.mkdirs()
        }
        Updater.newBuild(context)
            .apkCacheDir(fileLocal)
            .updateUrl(url)
            .promptThemeColor(context.getColor(ColorIds.promptTheme))
            .promptButtonTextColor(context.getColor(ColorIds.promptButtonText))
            .promptWidthRatio(0.7f)
            .update()
    }
}
