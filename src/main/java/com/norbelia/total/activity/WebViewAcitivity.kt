/*
 * Shows a web page in a ProgressWebView under a toolbar, set up from the intent's "title", "url"
 * and "toobar_bg_id" extras. onCreate binds both views and then passes the launching intent to
 * onNewIntent, so the first launch and any later intent share the same setup.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.view.ProgressWebView
import shared.base.core.utils.setStatusBarColor
import shared.base.core.utils.setToolbarTitle

class WebViewAcitivity : BaseActivity() {

    lateinit var mWebView: ProgressWebView
    lateinit var mToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        mWebView = findViewById(R.id.forum_context)
        mToolbar = findViewById(R.id.ag_toolbar)
        // Must come after both findViewById calls, because onNewIntent writes to mToolbar and
        // mWebView.
        onNewIntent(intent)
    }


    /**
     * Back moves through the page history and closes the screen only when no history is left. The
     * key is consumed either way, and every other key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                finish()
            }
            return true
        }
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val title = getStringExtra("title")
            val url = getStringExtra("url")
            // -1 marks a missing resource id. In that case the toolbar falls back to color_main
            // and the status bar is left unchanged.
            val toolbarBgId = getIntExtra("toobar_bg_id", -1)
            setToolbarTitle(title, mToolbar, activity = this@WebViewAcitivity)
            if (toolbarBgId!=-1) {
                setStatusBarColor(this@WebViewAcitivity, false, toolbarBgId)
                mToolbar.background = resources.getDrawable(toolbarBgId)
            } else {
                mToolbar.setBackgroundColor(resources.getColor(R.color.color_main))
            }
            url?.run { mWebView.loadUrl(url) }
        }
    }
}
