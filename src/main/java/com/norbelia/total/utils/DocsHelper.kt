/*
 * Builds documentation URLs on the server from ServerUrlConfig and opens them in a full-page web
 * view. The URL's language segment is taken from the first locale in the configuration.
 */
package com.norbelia.total.utils

import android.content.Context
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig

object DocsHelper {

    fun openDocPage(context: Context, path: String = "app-privacy") {
        // If the admin parameter is empty, this app's own package name goes into the URL.
        val appPackageNameAlt = AdminParamsResolver.getParam("main_package_name")
        val appPackageName: String = appPackageNameAlt.ifEmpty {
            context.packageName
        }
        // Only Chinese gets no suffix. For example, a locale of "fr" or "en" both give "/en".
        val langSuffix = when (context.resources.configuration.locales[0].language) {
            "zh" -> ""
            else -> "/en"
        }
        val url = "${ServerUrlConfig.ANGUO_BASE_URL}${langSuffix}/docs//${path}/$appPackageName"
        WebPageUtils.openFullH5Page(context, url)
    }

    /**
     * 打开用户协议页面
     */
    fun openUserAgreement(context: Context) {
        val langSuffix = when (context.resources.configuration.locales[0].language) {
            "zh" -> ""
            else -> "/en"
        }

        val url = "${ServerUrlConfig.ANGUO_BASE_URL}${langSuffix}/docs/app/other/user_agreement"
        WebPageUtils.openFullH5Page(context, url)
    }
}
