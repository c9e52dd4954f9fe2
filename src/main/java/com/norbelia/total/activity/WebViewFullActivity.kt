/*
 * Shows a web page full screen with its own back and close icons. The page address comes from the
 * "url" intent extra, or ServerUrlConfig.ANGUO_BASE_URL when the extra is absent, and it is
 * reloaded when a new intent arrives. Both the back icon and the hardware back key step through
 * the WebView history before closing the activity. The close icon appears only while the page has
 * history to return to. A progress bar tracks loading and hides at 100.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norbelia.total.activity.base.BaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityWebviewFullBinding
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig

class WebViewFullActivity :
    BaseBindingActivity<ActivityWebviewFullBinding>(ActivityWebviewFullBinding::inflate) {


    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
        setupListeners()
    }


    private fun initIntentData() {
        // Only a missing extra falls back to the base URL; an empty string is passed to loadUrl as
        // it is.
        val url = intent.getStringExtra("url") ?: ServerUrlConfig.ANGUO_BASE_URL
        binding.webView.loadUrl(url)
    }


    private fun setupListeners() {
        binding.ivBack.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished load, so the close icon appears once there is history
                // and hides again on the first page.
                binding.ivClose.visibility = if (binding.webView.canGoBack()) View.VISIBLE else View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, i: Int) {
                // 100 means the load is done; any lower value, e.g. 40, shows the bar and moves it
                // to 40.
                if (i == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.setProgress(i)
                }
                super.onProgressChanged(view, i)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed in both branches, so default handling never runs; other
            // keys return false without calling super.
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

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before initIntentData, which reads the activity's intent; otherwise
        // the old URL would be loaded again.
        setIntent(intent)
        initIntentData()
    }

}
