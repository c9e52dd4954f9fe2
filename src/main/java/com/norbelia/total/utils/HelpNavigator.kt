package com.norbelia.total.utils

import android.content.Context
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig

/** The help page of the points centre, a document the server serves. */
object HelpNavigator {

    fun openHelp(context: Context) {
        WebPageUtils.openFullH5Page(context, "${ServerUrlConfig.ANGUO_BASE_URL}/docs/app/other/integral_help")
    }
}
