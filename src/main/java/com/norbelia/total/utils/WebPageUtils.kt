/*
 * Opens web pages either inside the app's full-screen WebView activity or in an external handler.
 * Fixed pages are built from ServerUrlConfig.ANGUO_BASE_URL plus a document path, or from a
 * literal URL.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norbelia.total.activity.WebViewFullActivity
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig

object WebPageUtils {
    fun openFullH5Page(
        context: Context,
        url: String
    ) {
        LogUtils.logVerbose("AGWebPageUtils", "openFullH5Activity url:$url")
        val intent = Intent(context, WebViewFullActivity::class.java)
        // The activity must read the address under the extra key "url".
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    fun openUrlExternal(context: Context, url: String) {
        // ACTION_VIEW is started without checking for a handler, so if no app can open the URL,
        // Android throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openIcpRecord(context: Context) {
        // This page opens in an external handler, while the two guide pages below open inside the
        // app.
        openUrlExternal(context, "https://beian.miit.gov.cn/")
    }

    fun openLoginGuide(context: Context) {
        openFullH5Page(context, "${ServerUrlConfig.ANGUO_BASE_URL}/docs/app/other/login_and_account_logout_guide")
    }

    fun openTermsOfUse(context: Context) {
        openFullH5Page(context, "${ServerUrlConfig.ANGUO_BASE_URL}/docs/app/other/membership_terms_of_use")
    }
}
