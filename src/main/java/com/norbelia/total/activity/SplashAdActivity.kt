/*
 * Shows a splash ad and then moves on to the activity class passed in the launching intent. If the
 * slot id is empty or AdManager is not initialized, it goes straight to that activity. Otherwise
 * it asks the ad SDK to load a splash ad, with callbacks handled by SplashAdListener.
 * jumpToMainActivity and logError are internal so that listener can call them, and onStop together
 * with onResume makes the jump happen once the screen is visible again.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.base.BaseActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.norbelia.total.utils.DisplayUtils
import com.norbelia.total.utils.StatusBarUtils
import shared.base.core.ads.AdManager

class SplashAdActivity : BaseActivity() {
    private var container: FrameLayout? = null
    lateinit var mTTAdNative: TTAdNative
    private val tag = "SplashAdActivity"
    /**
     * Passed to loadSplashAd as the load timeout in milliseconds.
     */
    private val timeoutMillis = 3000
    private var postId: String? = ""
    /**
     * Set in onStop and never cleared, so once the screen has stopped, every later onResume moves
     * on.
     */
    private var stopped = false
    private var mainActivityClass: Class<Activity>? = null

    private val permissionList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        StatusBarUtils.setStatusBarDarkIcon(this, true)
        StatusBarUtils.setTranslucentStatusBar(this)
        // 如果不支持设置深色状态栏则使用半透明状态栏
        if (!StatusBarUtils.setStatusBarDarkIcon(this, true)) {
            window.statusBarColor = 0x55FFFFFF
        }

        setContentView(R.layout.activity_splash_chuanshanjia)
        // extras is asserted non-null, so a launch without any extras throws here.
        postId = intent.extras!!.getString("postId")
        mainActivityClass = intent.getSerializableExtra("mainActivity") as Class<Activity>?
        container = findViewById<View>(R.id.splash_container) as FrameLayout

        // 如果广告id为空则直接跳转到主界面
        if (TextUtils.isEmpty(postId)) {
            jumpToMainActivity()
            return
        }

        // 如果广告尚未初始化成功则直接跳转到主界面
        if (!AdManager.isInitialized()) {
            jumpToMainActivity()
            return
        }

        // 创建TT广告sdk
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // 设置广告位参数
        val slot = AdSlot.Builder().setCodeId(postId)
            .setImageAcceptedSize(
                DisplayUtils.getDisplayMetrics(this).widthPixels,
                DisplayUtils.getDisplayMetrics(this).heightPixels
            ).build()
        mTTAdNative.loadSplashAd(slot, SplashAdListener(this),timeoutMillis)

    }

    /**
     * Finishing after the start keeps the back button from returning to the splash.
     */
    internal fun jumpToMainActivity() {
        // 跳转到主页面
        val intent =
            Intent(this, mainActivityClass)
        startActivity(intent)
        finish()
    }

    internal fun logError(message: String?) {
        Log.e(tag, "AnguoAds:" + message)
    }

    override fun onDestroy() {
        super.onDestroy()
        container?.removeAllViews()
    }

    override fun onResume() {
        // 如果界面不可见情况下跳转，需要等到界面可见时再调整
        if (stopped) {
            jumpToMainActivity()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }
}
