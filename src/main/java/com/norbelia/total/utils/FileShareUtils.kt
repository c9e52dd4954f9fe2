/*
 * Shares files and the app's own APK through content URIs from the "<package>.fileprovider"
 * FileProvider authority. A path share runs shareVideoFile or shareFilePath, which validates the
 * path; then shareFileObject, which turns the file into a URI; then shareFile2, which grants read
 * access and opens a chooser. shareApk and shareApkGeneric send the installed APK from
 * packageResourcePath instead. Each route calls grantApkUriPermission before starting the
 * activity, giving the fixed list of target packages read access to the URI.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.resources.AppContextHolder
import app.resources.ResourceIds
import java.io.File
import toast.ToastUtils

object FileShareUtils {

    // 需要授予读取权限的分享目标应用包名
    private val SHARE_TARGET_PACKAGES: ArrayList<String> = arrayListOf(
        "com.tencent.mm",                // 微信
        "com.tencent.mobileqq",          // QQ
        "com.sina.weibo",                // 微博
        "com.alibaba.android.rimet",     // 钉钉
        "com.eg.android.AlipayGphone",   // 支付宝
        "com.tencent.weread",            // 微信读书
        "com.baidu.netdisk",             // 百度网盘
        "com.tencent.wework",            // 企业微信
        "com.ss.android.article.news",   // 今日头条
        "com.ss.android.ugc.aweme",      // 抖音
        "com.smile.gifmaker",            // 快手
    )

    fun grantApkUriPermission(
        apkUri: Uri,
    ) {
        LogUtils.logVerbose("AGShareUtils", "authFile - 开始授权文件访问权限")
        LogUtils.logVerbose("AGShareUtils", "authFile - uri: $apkUri")

        try {
            // The loop sits inside one try block, so an exception while granting to one package
            // skips every package after it in the list.
            SHARE_TARGET_PACKAGES.forEach {
                packageName ->
                LogUtils.logVerbose("AGShareUtils", "authFile - 为包名授权: $packageName")
                // The grant goes through the application context from AppContextHolder, not the
                // caller's context.
                AppContextHolder.getContext().grantUriPermission(
                    packageName,
                    apkUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            LogUtils.logVerbose("AGShareUtils", "authFile - 权限授权完成")
        } catch (e: Exception) {
            LogUtils.logDebug("AGShareUtils", "authFile - 权限授权失败: ${e.message}")
            e.printStackTrace()
        }

    }

    fun shareApk(activity: Activity) {
        // packageResourcePath is the installed APK of this app, so this shares the app itself.
        val file = File(activity.packageResourcePath)
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_SEND)

            val type = "application/vnd.android.package-archive" //APK类型

            intent.type = type
            // flags is assigned first, then the read grant is added with addFlags, so the intent
            // keeps both flags.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val uri = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                file
            )//关键之处

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加允许

            intent.putExtra(Intent.EXTRA_STREAM, uri)

            grantApkUriPermission(uri)

            // Restricting the intent to the Bluetooth package means only that handler can receive
            // it; if it is absent, resolveActivity returns null and the toast below is shown.
            intent.setPackage("com.android.bluetooth")

            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                ToastUtils.show(activity.getString(ResourceIds.bluetoothShareUnavailable))
            }
        } else {
            ToastUtils.show(activity.getString(ResourceIds.apkFileNotFound))
        }
    }

    /**
     * 分享文件
     * @param context Context
     * @param uri Uri
     * @param fileType String
     */
    fun shareFile2(context: Context, uri: Uri, fileType: String) {
        LogUtils.logVerbose("AGShareUtils", "shareFile - 开始分享文件")
        LogUtils.logVerbose("AGShareUtils", "shareFile - context: $context")
        LogUtils.logVerbose("AGShareUtils", "shareFile - uri: $uri")
        LogUtils.logVerbose("AGShareUtils", "shareFile - fileType: $fileType")

        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = fileType
            grantApkUriPermission(uri)
            intent.putExtra(Intent.EXTRA_STREAM, uri)

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            LogUtils.logVerbose("AGShareUtils", "shareFile - Intent创建完成")
            LogUtils.logVerbose("AGShareUtils", "shareFile - Intent action: ${intent.action}")
            LogUtils.logVerbose("AGShareUtils", "shareFile - Intent type: ${intent.type}")
            LogUtils.logVerbose("AGShareUtils", "shareFile - Intent flags: ${intent.flags}")

            // 检查是否有应用可以处理这个Intent
            val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)
            LogUtils.logVerbose("AGShareUtils", "shareFile - 可处理Intent的应用数量: ${resolveInfo.size}")

            if (resolveInfo.isNotEmpty()) {
                val title = when (fileType) {
                    "image/*" -> context.getString(ResourceIds.shareImageTitle)
                    "video/*" -> context.getString(ResourceIds.shareVideoTitle)
                    "application/pdf" -> context.getString(ResourceIds.sharePdfTitle)
                    else -> context.getString(ResourceIds.shareFileTitle)
                }
                val chooser = Intent.createChooser(intent, title)
                // NEW_TASK lets the chooser start when the context is not an Activity.
                chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(chooser)

            } else {
                ToastUtils.show(context.getString(ResourceIds.noAppToShare))
            }
        } catch (e: Exception) {
            LogUtils.logDebug("AGShareUtils", "shareFile - 分享失败: ${e.message}")
            e.printStackTrace()
            // Any exception while building or starting the intent is logged and reported to the
            // user with its message; nothing is rethrown.
            ToastUtils.show(context.getString(ResourceIds.shareFailed, e.message))
        }
    }

    /**
     * 分享文件
     * @param context Context
     * @param file File
     * @param fileType String
     */
    fun shareFileObject(context: Context, file: File, fileType: String) {
        LogUtils.logVerbose("AGShareUtils", "shareFile(file) - 开始分享文件对象")
        LogUtils.logVerbose("AGShareUtils", "shareFile(file) - context: $context")
        LogUtils.logVerbose("AGShareUtils", "shareFile(file) - file: ${file.absolutePath}")
        LogUtils.logVerbose("AGShareUtils", "shareFile(file) - fileType: $fileType")
        LogUtils.logVerbose("AGShareUtils", "shareFile(file) - 文件存在: ${file.exists()}")
        LogUtils.logVerbose("AGShareUtils", "shareFile(file) - 文件大小: ${file.length()}")

        try {
            // A file outside the provider roots makes this throw. That failure is logged and the
            // user sees a toast.
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            LogUtils.logVerbose("AGShareUtils", "shareFile(file) - FileProvider URI创建成功: $uri")
            // shareFile2 is reached only after the URI is created, so a rejected file never
            // produces a share intent.
            shareFile2(context, uri, fileType)

        } catch (e: Exception) {
            LogUtils.logDebug("AGShareUtils", "shareFile(file) - FileProvider URI创建失败: ${e.message}")
            e.printStackTrace()
            ToastUtils.show(context.getString(ResourceIds.shareFailed, e.message))

        }
    }

    /**
     * 分享文件
     * @param context Context
     * @param filePath String
     * @param fileType String
     */
    fun shareFilePath(context: Context, filePath: String, fileType: String) {
        LogUtils.logVerbose("AGShareUtils", "shareFile(filePath) - 开始分享文件")
        LogUtils.logVerbose("AGShareUtils", "shareFile(filePath) - context: $context")
        LogUtils.logVerbose("AGShareUtils", "shareFile(filePath) - filePath: $filePath")
        LogUtils.logVerbose("AGShareUtils", "shareFile(filePath) - fileType: $fileType")

        // Checks run in order: empty path, missing file, then zero length. The first and last both
        // show the fileEmpty toast, and each returns before any URI is made.
        if (filePath.isEmpty()) {
            LogUtils.logDebug("AGShareUtils", "shareFile(filePath) - 文件路径为空")
            ToastUtils.showRes(ResourceIds.fileEmpty)
            return
        }

        val file = File(filePath)
        if (!file.exists()) {
            LogUtils.logDebug("AGShareUtils", "shareFile(filePath) - 文件不存在")
            LogUtils.logDebug("AGShareUtils", "filePath:${file.absolutePath}")
            LogUtils.logDebug("AGShareUtils", "filePath:${filePath}")

            ToastUtils.showRes(ResourceIds.fileNotFound)
            return
        }

        if (file.length() == 0L) {
            LogUtils.logDebug("AGShareUtils", "shareFile(filePath) - 文件大小为0")
            ToastUtils.showRes(ResourceIds.fileEmpty)
            return
        }

        LogUtils.logVerbose("AGShareUtils", "shareFile(filePath) - 文件检查通过，开始创建Intent")

        Intent(Intent.ACTION_SEND).setType(fileType)
        // The file is already known to exist and to be non-empty here; shareFileObject still
        // performs its own URI conversion and error handling.
        shareFileObject(context, file, fileType)
    }

    fun shareApkGeneric(activity: Activity) {
        val file = File(activity.packageResourcePath)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND

        val uri = FileProvider.getUriForFile(
            activity, activity.packageName + ".fileprovider", file
        )
        grantApkUriPermission(uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "*/*"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * 分享视频文件
     * @param context Context
     * @param filePath String
     */
    fun shareVideoFile(context: Context, filePath: String) {
        shareFilePath(context, filePath, "video/*")
    }
}
