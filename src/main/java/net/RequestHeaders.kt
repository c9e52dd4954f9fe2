/*
 * Builds the HTTP headers and the user-agent string for network requests. It reads the application
 * context, the stored UI language, device and app version info, and the current auth token.
 * buildHeaders calls userAgent for its first entry, so any rule in userAgent also shapes the
 * header map.
 */
package net

import android.content.Context
import android.os.Build
import com.norbelia.total.bean.AGUILang
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.AppPackageMappingStore
import com.norbelia.total.utils.DeviceInfoUtils
import com.norbelia.total.utils.KvStore
import com.norbelia.total.utils.UmengHelper
import app.resources.AppContextHolder
import app.resources.BackPressHelper
import java.net.URLEncoder
import java.util.LinkedHashMap

object RequestHeaders {

    fun buildHeaders(): Map<String, String> {
        val context = AppContextHolder.getApplication()
        // LinkedHashMap keeps the headers in the order they are put.
        return LinkedHashMap<String, String>().apply {
            put("User-Agent", userAgent())
            put("Package-Name", context.packageName)
            put("Device-Unique-Id", DeviceInfoUtils.getDeviceId(context))
            put("App-Key", AppPackageMappingStore.getAppKey())
            put("platform", "android")
            val lang = KvStore.decodeObject("ag_language", AGUILang::class.java) as AGUILang?
            val locale = lang?.locale?.toLanguageTag() ?: "en"
            put("x-language-tag", locale)
            val appInfoUtils = AppInfoUtils
            put("x-version-name", appInfoUtils.getVersionName(context))
            put("x-version-code", appInfoUtils.getVersionCode(context).toString())
            val token = TokenManager.getToken()
            // The Authorization header is left out entirely when the token is null or empty,
            // rather than being sent blank.
            if (!token.isNullOrEmpty()) {
                put("Authorization", token)
            }
        }
    }

    fun helpUrl(context: Context): String {
        return "${ServerUrlConfig.ANGUO_BASE_URL}/docs/app/help/${context.packageName}"
    }

    fun userAgent(): String {
        val context = AppContextHolder.getApplication()
        // When this check fails, the User-Agent header in buildHeaders is sent as an empty string.
        if (!BackPressHelper.isEnabled()) {
            return ""
        }
        var dv = System.getProperty("http.agent")
        if (dv == null || dv.isEmpty()) {
            // If the system property is missing or empty, the fallback is built from the OS
            // release and device model, for example "(Android 13;Pixel 7)".
            dv = "(Android ${Build.VERSION.RELEASE}" + ";" + Build.MODEL + ")"
        }
        val sb = StringBuffer()
        var i = 0
        val length = dv.length
        // Printable ASCII is kept as is, everything else is URL-encoded
        while (i < length) {
            val c = dv[i]
            // Kept characters run from 0x20 (space) to 0x7E. A tab becomes "%09", and 'é' becomes
            // "%C3%A9" with Android's default UTF-8 charset.
            if (c.code > 0x1f && c.code < 127) {
                sb.append(c)
            } else {
                sb.append(URLEncoder.encode(c.toString()))
            }
            i++
        }
        // The suffixes are added after the filtering loop, so they are appended unfiltered.
        sb.append(" AppVer/" + DeviceInfoUtils.getVersionName(context))
        sb.append(" Channel/" + UmengHelper.channel)
        if (AppContextHolder.isDebug()) {
            sb.append(" BuildType/debug")
        }
        return sb.toString()
    }
}
