/*
 * Shows a full-screen splash ad before opening a main activity whose class name arrives in the
 * launch intent, or opens that activity at once when no ad slot id is given or the user is VIP.
 * onCreate reads the extras, then either calls goMain or starts the ad load along with a delayed
 * fallback. The load listener stores the ad and renders it through showSplash. From then on, load
 * or render failure, ad close, helper close, the skip button, the fallback timer and a return from
 * the background all end in goMain, whose mainLaunched flag lets the main activity start only
 * once.
 */
package com.norbelia.total.pangolin

import adview.ViewHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivitySplashPangolinBinding
import app.AnalyticsHelper
import com.norbelia.total.utils.DisplayUtils
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.SplashAdHelper
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.VipUnlockUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager

class SplashPangolinActivity : AGBaseBindingActivity<ActivitySplashPangolinBinding>(
    ActivitySplashPangolinBinding::inflate
) {

    // 跳转的目标Activity类
    lateinit var mainActivity: Class<*>

    // 后台返回的postId
    private var postId: String? = ""

    // 是否已经启动了主Activity
    private var mainLaunched = false

    private val logTag = "SplashPangolinActivity"

    // 超时时间，单位毫秒
    private val timeoutMillis = 5 * 1000

    /**
     * Steps run in order: the intent must be parsed before the postId check, and the skip button
     * is bound on both paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()

        readIntentExtras()
        bindSkipButton()

        LogUtils.logDebug(logTag, "onCreate")
        // The fallback delay is timeoutMillis * 3, so 15000 ms, while the SDK load itself gets
        // 5000 ms; the later timer only matters if no callback reaches goMain first.
        if (postId.isNullOrEmpty() || VipUnlockUtils.isVip()) {
            // 没有广告或付费用户直接跳转
            goMain()
        } else {
            // 加载广告
            loadSplashAd2()
            // 启动超时计时
            binding.splashContainer.postDelayed({ onTimeout() }, (timeoutMillis * 3).toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers the no-ad and VIP paths, and loads that failed before
        // onSplashLoadSuccess stored an ad.
        if (this::mCSJSplashAD.isInitialized) {
            val manager: MediationSplashManager? = mCSJSplashAD.mediationManager
            manager?.destroy()
        }
    }

    // 是否停止了运行
    private var stopped = false

    /**
     * 处理App后台回到前台的场景
     */
    override fun onResume() {
        // stopped is only set in onStop, so the first resume does nothing. Coming back after
        // leaving the app, for example after tapping the ad, goes straight to the main page.
        if (stopped) {
            goMain()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.FullScreen

    override fun getEdgeToEdgeFlexView(): View {
        return binding.splashContainer
    }

    // 跳转至主页面
    private fun goMain() {
        LogUtils.logDebug(logTag, "goMain")
        // goMain can be reached from many callbacks, and this flag makes every call after the
        // first do nothing but log.
        if (!mainLaunched) {
            mainLaunched = true
            startActivity(Intent(this, mainActivity))
            finish()
            // The ad view is detached after finish so the container no longer holds it while the
            // activity is torn down.
            binding.splashContainer.removeAllViews()
        }
    }

    /**
     * 超时处理
     */
    private fun onTimeout() {
        LogUtils.logWarn(logTag, "超时，强制跳转到主页面")
        goMain()
    }

    /**
     * 绑定跳过按钮
     */
    private fun bindSkipButton() {
        // goMain runs first, so the main activity is already started and this one finishing before
        // handleSplashSkip is called.
        binding.skipButton.setOnClickListener {
            goMain()
            IntentNavigator.handleSplashSkip(this)
        }
    }

    /**
     * 解析Intent参数
     */
    private fun readIntentExtras() {
        // The extras must be present, or the !! throws. The name must resolve to a class, or
        // Class.forName throws, and an absent name becomes "" and fails the same way.
        val extras = intent.extras!!
        postId = extras.getString("post_id")
        val activityName = intent.getStringExtra("main_activity_name") ?: ""
        mainActivity = Class.forName(activityName)
    }

    /**
     * 穿山甲 api
     */
    lateinit var adNativeLoader: TTAdNative

    /**
     * 开屏广告
     */
    lateinit var mCSJSplashAD: CSJSplashAd

    private fun loadSplashAd2() {

        LogUtils.logDebug(logTag, "loadSplashAd")

        // 计算屏幕尺寸
        val width = DisplayUtils.getDisplayMetrics(this).widthPixels
        // The status bar height is added to the display height because the activity is full screen
        // and the ad is asked to cover it too.
        val height =
            DisplayUtils.getDisplayMetrics(this).heightPixels + StatusBarUtils.getStatusBarHeight(this)

        // 创建广告Loader
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(this)

        // 配置广告请求参数
        val adSlot = AdSlot.Builder()
            .setCodeId(postId) // 广告位ID
            .setExpressViewAcceptedSize(width, height) // 设置宽高,单位px
            .setImageAcceptedSize(
                DisplayUtils.pxToDp(this, width),
                DisplayUtils.pxToDp(this, height)
            ).build()

        // 加载开屏广告
        adNativeLoader.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(
                ad: CSJSplashAd?
            ) {
                LogUtils.logDebug(
                    logTag,
                    "onSplashLoadSuccess"
                )
                // A null ad is ignored here; the ad is shown only from onSplashRenderSuccess.
                if (ad == null) {
                    return
                }
                // onSplashRenderSuccess已经处理广告的展示
                mCSJSplashAD = ad
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                LogUtils.logDebug(
                    logTag,
                    "加载失败，错误码: ${error?.code}, 错误信息: ${error?.msg}"
                )
                goMain()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                LogUtils.logDebug(logTag, "onSplashRenderSuccess")
                // If the render callback passes null, this falls back to the ad stored on load
                // success, which must have been set by then.
                showSplash(ad ?: mCSJSplashAD)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                LogUtils.logDebug(
                    logTag,
                    "CSJActivity-onSplashRenderFail, errorCode: ${error?.code}, errorMsg: ${error?.msg}"
                )

                // error?.code.toString() turns a missing error into the text "null" rather than
                // skipping the key.
                val parameters = hashMapOf(
                    "code" to error?.code.toString(),
                    "msg" to error?.msg.toString(),
                )
                AnalyticsHelper.track("开屏渲染失败", parameters)

                goMain()
            }

        }, timeoutMillis)
    }

    /**
     * The ad view replaces any earlier children in the container, so a repeated render never
     * stacks two views.
     */
    private fun showSplash(ad: CSJSplashAd) {
        //获取SplashView
        val splashView: View = ad.splashView
        ViewHelper.fit(splashView)

        // 把SplashView 添加到ViewGroup中
        binding.splashContainer.removeAllViews()
        binding.splashContainer.addView(splashView)

        //设置开屏广告监听器
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                LogUtils.logDebug(logTag, "开屏广告展示")
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                LogUtils.logDebug(logTag, "开屏广告点击")
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                LogUtils.logDebug(logTag, "开屏广告关闭")
                when (closeType) {
                    2 -> LogUtils.logDebug(logTag, "开屏广告点击倒计时结束")
                    1 -> LogUtils.logDebug(logTag, "开屏广告点击跳过 ")
                    3 -> LogUtils.logDebug(logTag, "点击跳转")
                }
                // Every close type, whether countdown end, skip or click-through, leads to the
                // main page; the when only changes the log line.
                goMain()
            }
        })


        // 4 为下载类广告
        if (ad.interactionType == 4) {
            ad.setDownloadListener(SplashDownloadListener())
        }

        // The helper receives the same splashView already added above, and its onClose is one more
        // path into goMain.
        SplashAdHelper.getInstance().show(
            this,
            ad,
            ad.splashView,
            object : SplashAdHelper.SplashAdHelperCallback {
                override fun onStart() {

                }

                override fun onClose() {
                    goMain()
                }
            }
        )
    }

    /**
     * A separate listener instance is attached to each download-type ad, so its hasShow flag
     * applies to that ad only.
     */
    class SplashDownloadListener : TTAppDownloadListener {
        private var hasShow = false
        private val logTag = "SplashPangolinActivity"

        override fun onIdle() {
        }

        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            // Progress callbacks can repeat, so hasShow limits the "downloading" log to the first
            // one.
            if (!hasShow) {
                LogUtils.logInfo(logTag, "下载中...")
                hasShow = true
            }
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            LogUtils.logInfo(logTag, "下载暂停...")
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            LogUtils.logInfo(logTag, "下载失败...")
        }

        override fun onDownloadFinished(
            totalBytes: Long,
            fileName: String,
            appName: String
        ) {
            LogUtils.logInfo(logTag, "下载完成...")
        }

        override fun onInstalled(fileName: String, appName: String) {
            LogUtils.logInfo(logTag, "安装完成...")
        }
    }

}
