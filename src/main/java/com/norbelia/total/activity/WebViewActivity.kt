/*
 * Loads a URL from the intent into a WebView, under a toolbar titled from the title extra.
 * initIntentData runs in onCreate and again in onNewIntent, so a reused instance shows the newest
 * URL. The back key steps through WebView history first and finishes the activity once there is no
 * history left.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.norbelia.total.activity.base.BaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityWebviewBinding
import com.norbelia.total.utils.ToolbarUtils

/**
 * 网页浏览器页面。
 */
class WebViewActivity : BaseBindingActivity<ActivityWebviewBinding>(WebViewBindingInflater) {

    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.NoActionBar

    /**
     * A missing title becomes an empty toolbar title. A missing url skips loading but still sets
     * up the toolbar.
     */
    private fun initIntentData() {
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url")
        ToolbarUtils.setupToolbarWithTitle(this, title, binding.toolbarLayout.agToolbar)
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun getEdgeToEdgeFlexView(): View = binding.contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This has to come before initIntentData, which reads intent; without it, the old extras
        // would be loaded again.
        setIntent(intent)
        initIntentData()
    }

    /**
     * Back is always consumed, either by going back in the WebView or by finishing. Every other
     * key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                true
            } else {
                finish()
                true
            }
        } else {
            false
        }
    }
}
