/*
 * Builds a unique upload path from a prefix, an optional package segment, the user id, a timestamp
 * and a random UUID.
 */
package com.norbelia.total.utils

import app.resources.AppContextHolder
import java.util.UUID

object UploadPathUtils {

    /**
     * 构建上传路径
     * @param preFix String 路径前缀+包名+ 用户ID+时间+uuid 不带后缀
     * @param endFix String 路径后缀, 不带.
     */
    fun buildUploadPath(preFix: String, endFix: String, withPackage: Boolean): String {
        // A missing profile, meaning nobody is logged in, puts the path under "user_guest".
        val userId = LoginUtils.getUserInfo()?.user_id ?: "guest"
        val currentTime = System.currentTimeMillis()
        val formattedTime = DateUtils.formatTime(
            currentTime,
            "yyyy-MM-dd-HH-mm-ss"
        )
        val uuid = UUID.randomUUID().toString()

        val packageName = AppContextHolder.getContext().packageName?.replace('.', '_') ?: "default_package"
        val finalPreFix = if (withPackage) "/$packageName" else ""
        // trimEnd removes every trailing slash, so preFix "img//" with endFix "png" and
        // withPackage false gives "img/user_guest/<yyyy-MM-dd-HH-mm-ss>/<uuid>.png"; with
        // withPackage true and package "a.b", "/a_b" is inserted after "img".
        return "${preFix.trimEnd('/')}$finalPreFix/user_${userId}/${formattedTime}/$uuid.$endFix"
    }
}
