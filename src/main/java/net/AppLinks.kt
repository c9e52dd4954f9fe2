package net

import app.resources.AppContextHolder
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.AdminParamsStore

/** Links to this app that it hands out, e.g. when it is shared. */
object AppLinks {

    /** Where the app's APK is downloaded: the admin's address for the latest release, else the server's APK address. */
    fun downloadUrl(): String = AdminParamsStore.getAdminParams()?.down_app_url?.takeIf { it.isNotEmpty() }
        ?: "${ServerUrlConfig.ANGUO_BASE_URL}/api/v2/admin/apk?package_name=${AppContextHolder.getContext().packageName}"
}
