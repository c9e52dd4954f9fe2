package com.norbelia.total.activity

import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * The splash ad's outcome for SplashAdActivity: a load that fails is logged and the screen goes on
 * to the main screen it was given.
 */
class SplashAdListener(private val activity: SplashAdActivity) : TTAdNative.SplashAdListener {

    override fun onError(code: Int, message: String?) {
        activity.logError("$code $message")
        activity.jumpToMainActivity()
    }
}
