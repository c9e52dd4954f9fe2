package com.norbelia.total.utils

/** The app's settings that come from the admin params. */
object AppConfig {

    fun getQqAppId(): String = AdminParamsResolver.getParam("qq_hulian_app_id")
}
