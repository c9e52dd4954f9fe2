package com.norbelia.total.utils

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * Follows a splash ad that is shown in a screen's container. The ad closes through its own
 * listener; the helper reports the start.
 */
class SplashAdHelper private constructor() {

    interface SplashAdHelperCallback {
        fun onStart()

        fun onClose()
    }

    fun show(activity: Activity, ad: CSJSplashAd, splashView: View, callback: SplashAdHelperCallback) {
        callback.onStart()
    }

    companion object {
        private val instance = SplashAdHelper()

        fun getInstance(): SplashAdHelper = instance
    }
}
