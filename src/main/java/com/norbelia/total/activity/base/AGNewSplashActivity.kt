/*
 * Full-screen splash that fades, scales and slides in the logo and the app name, then moves on
 * when the animation ends or is cancelled. The target activity class is read by name from the
 * "main_activity_name" extra. If BackPressHelper reports the policy as agreed, that class opens
 * directly; otherwise PolicyAgreementActivity opens and receives the same name. In both cases the
 * splash finishes itself. VIP users get a much shorter animation.
 */
package com.norbelia.total.activity.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.resources.BackPressHelper
import app.resources.R
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.VipUnlockUtils

@SuppressLint("CustomSplashScreen")
class AGNewSplashActivity : SplashBaseActivity() {
    /**
     * Set in onCreate after the animation starts, and read only in the end or cancel callback,
     * which arrives later on the main thread.
     */
    lateinit var mMainActivity: Class<*>
    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置布局
        setContentView(R.layout.activity_splash_modern)

        startAnimation()
        val mainActivityName = intent.getStringExtra("main_activity_name")
        // A missing extra becomes an empty name, and Class.forName then throws
        // ClassNotFoundException, so callers must supply the extra.
        mMainActivity = Class.forName(mainActivityName.orEmpty())
    }

    private fun startAnimation() {
        // 初始化视图引用
        val logoImageView = findViewById<ImageView>(R.id.iv_logo)!!
        val appNameTextView = findViewById<TextView>(R.id.tv_app_name)!!

        appNameTextView.text = AppInfoUtils.getAppName(this)

        // 初始状态设置
        logoImageView.alpha = 0f
        appNameTextView.alpha = 0f

        // 动画时长（毫秒）- 确保这些是Long类型
        val totalDuration =
            if (VipUnlockUtils.isVip()) {
                50L + 100L
            } else {
                500L + 1000L
            }
        // For the 1500 ms total, the logo runs 1000 ms, and the text starts after 375 ms and runs
        // 1000 ms, ending at 1375 ms. For the 150 ms VIP total, the values are 100, 37 and 100.
        val logoAnimDuration = totalDuration * 2 / 3
        val textAnimDelay = totalDuration / 4
        val textAnimDuration = totalDuration * 2 / 3

        // Logo动画组
        val logoAnimSet = AnimatorSet().apply {
            playTogether(
                // 渐显
                ObjectAnimator.ofFloat(logoImageView, "alpha", 0f, 1f),
                // 缩放
                ObjectAnimator.ofFloat(logoImageView, "scaleX", 0.7f, 1f),
                ObjectAnimator.ofFloat(logoImageView, "scaleY", 0.7f, 1f),
                // 上移
                ObjectAnimator.ofFloat(logoImageView, "translationY", -200f, 0f)
            )
            duration = logoAnimDuration
            // A factor of 1.5 gives a stronger ease-out than the default of 1.
            interpolator = android.view.animation.DecelerateInterpolator(1.5f)
        }

        // 文本动画组
        val textAnimSet = AnimatorSet().apply {
            playTogether(
                // 渐显
                ObjectAnimator.ofFloat(appNameTextView, "alpha", 0f, 1f),
                // 上移
                ObjectAnimator.ofFloat(appNameTextView, "translationY", 100f, 0f)
            )
            duration = textAnimDuration
            // Because of this delay the text set finishes last, so the overall set ends when the
            // text animation ends.
            startDelay = textAnimDelay
            interpolator = android.view.animation.DecelerateInterpolator(1.5f)
        }

        // 完整动画序列
        val fullAnimSet = AnimatorSet().apply {
            playTogether(logoAnimSet, textAnimSet)
            // start() runs before the listener is added, so this listener does not get the start
            // callback; it relies on end or cancel arriving afterwards.
            start()
        }

        // 动画结束后处理
        fullAnimSet.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                // 动画开始
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                onSplashFinished()
            }

            // A cancel also navigates, so an animation that stops early still leaves the splash.
            override fun onAnimationCancel(animation: android.animation.Animator) {
                onSplashFinished()
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {
                // 不做处理
            }
        })
    }

    private fun onSplashFinished() {
        navigateToNext()
    }

    private fun navigateToNext() {
        // 检查隐私政策是否已同意
        val isAgreed = BackPressHelper.isPolicyAgreed()

        if (isAgreed) {
            // 已同意隐私政策，直接进入主界面
            val intent = Intent(this, mMainActivity)
            startActivity(intent)
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish()
        } else {
            // 未同意隐私政策，进入隐私政策界面
            val intent = Intent(this, PolicyAgreementActivity::class.java)
            intent.putExtra(
                "main_activity_name",
                mMainActivity.name
            )
            startActivity(intent)
            finish()
        }
    }
}
