/*
 * Locates the log and crash directories under the cache root returned by CacheDirResolver, and
 * removes their entries that are older than seven days. Also formats byte counts for display and
 * reads assets or streams into strings. clearExpiredCache builds both paths with the directory
 * getters and passes each to deleteOldFiles, which filters entries through isExpired.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.Context
import storage.CacheDirResolver
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileUtils {
    private const val TAG = "AGFileUtils"

    /**
     * 日志目录名
     */
    private const val LOG_DIR_NAME = "log"

    /**
     * 崩溃目录名
     */
    private const val CRASH_DIR_NAME = "crash"

    private const val VIDEO_DIR_NAME = "CCVideo"

    private const val SHORT_VIDEO_DIR_NAME = "ShortVideo"

    private const val DATA_DIR_NAME = "data"

    private const val OKHTTP_DIR_NAME = "okhttp"

    private const val IMAGE_DIR_NAME = "image"

    private fun isExpired(file: File): Boolean {
        // The cutoff is now minus 604,800,000 ms (seven days), a value that fits in Int. A file
        // modified exactly at the cutoff also counts as expired.
        return file.lastModified() <= System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000
    }

    private fun deleteOldFiles(file: File) {
        // Only direct children are checked. listFiles returns null when the directory is missing,
        // so nothing runs. delete returns false for a non-empty subdirectory, and that result is
        // logged rather than raised.
        val oldFiles = file.listFiles { pathname -> isExpired(pathname) }
        oldFiles?.forEach {
            LogUtils.logVerbose(TAG, "delete old file path=${it.absolutePath}")
            val delete = it.delete()
            LogUtils.logVerbose(TAG, "delete old file state=$delete")
        }
    }

    /**
     * 清理过期缓存
     */
    fun clearExpiredCache(context: Application) {
        val logDirPath = getLogDirPath(context)
        if (!logDirPath.isNullOrEmpty()) {
            val file = File(logDirPath)
            deleteOldFiles(file)
        }
        val crashDirPath = getCrashDirPath(context)
        if (!crashDirPath.isNullOrEmpty()) {
            val file = File(crashDirPath)
            deleteOldFiles(file)
        }
    }

    /**
     * Each step uses integer division by 1024 and stops at the first unit below 1024. For example,
     * 500 gives "500 B" and 2048 gives "2.00 KB". For 3,500,000, kb is 3417, then mb is 3, giving
     * "3.00 MB".
     */
    fun formatFileSize(size: Long): String {
        val kb = size / 1024
        if (kb < 1) return "$size B"
        val mb = kb / 1024
        if (mb < 1) return String.format("%.2f KB", kb.toDouble())
        val gb = mb / 1024
        if (gb < 1) return String.format("%.2f MB", mb.toDouble())
        val tb = gb / 1024
        if (tb < 1) return String.format("%.2f GB", gb.toDouble())
        return String.format("%.2f TB", tb.toDouble())
    }

    fun getCacheRoot(context: Context?): String =
        CacheDirResolver.getRootPath(context!!)

    fun getCrashDirPath(context: Context?): String {
        return getCacheRoot(context) + File.separator + CRASH_DIR_NAME
    }

    fun getLogDirPath(context: Context?): String {
        return getCacheRoot(context) + File.separator + LOG_DIR_NAME
    }

    @Throws(IOException::class)
    fun readAssetAsString(context: Context, fileName: String, charset: String = "UTF-8"): String {
        val assetsManager = context.assets
        val fileInputStream = assetsManager.open(fileName)
        return readStreamAsString(fileInputStream, charset)
    }

    @Throws(IOException::class)
    fun readStreamAsString(fileInputStream: InputStream, charset: String): String {
        val inputStreamReader = InputStreamReader(fileInputStream, charset)
        val reader = BufferedReader(inputStreamReader)
        val stringBuilder = StringBuilder()

        var line = reader.readLine()
        while (line != null) {
            // Lines are joined with no separator, so a two-line asset "a" and "b" comes back as
            // "ab".
            stringBuilder.append(line)
            line = reader.readLine()
        }

        // Closing the reader also closes the wrapped reader and the underlying stream.
        inputStreamReader.close()
        reader.close()
        return stringBuilder.toString()
    }
}
