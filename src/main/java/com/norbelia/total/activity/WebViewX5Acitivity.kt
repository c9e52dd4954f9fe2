/*
 * Shows a web page in a ProgressX5WebView under a toolbar. onCreate binds the views and passes the
 * launching intent to onNewIntent, which sets the title, the toolbar and status bar colors from
 * the extras, and loads the url. First launch and later intents therefore take the same path.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.view.ProgressX5WebView
import shared.base.core.utils.setStatusBarColor
import shared.base.core.utils.setToolbarTitle

/**
 * WebViewX5 界面
 */
class WebViewX5Acitivity : BaseActivity() {


    lateinit var mX5WebView: ProgressX5WebView
    lateinit var mToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x5_webview)
        // The !! assertions make a missing view id in activity_x5_webview fail here rather than at
        // first use.
        mX5WebView = findViewById<ProgressX5WebView>(R.id.forum_context)!!
        mToolbar = findViewById<Toolbar>(R.id.ag_toolbar)!!
        // Must follow the view lookups, because onNewIntent uses both views.
        onNewIntent(intent)
    }

    /**
     * Back goes to the previous page, or closes the screen when there is none. Other keys return
     * false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack()
            } else {
                finish()
            }
            return true
        }
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.run {
            val title = getStringExtra("title")
            val url = getStringExtra("url")
            // -1 means no toolbar resource was given, so color_main is used and the status bar is
            // not touched.
            val toolbarBgId = getIntExtra("toobar_bg_id", -1)
            setToolbarTitle(title, mToolbar, activity = this@WebViewX5Acitivity)
            if (toolbarBgId!=-1) {
                setStatusBarColor(this@WebViewX5Acitivity, false, toolbarBgId)
                mToolbar.background = resources.getDrawable(toolbarBgId)
            } else {
                mToolbar.setBackgroundColor(resources.getColor(R.color.color_main))
            }
            // Without a url, nothing new is loaded.
            url?.run { mX5WebView.loadUrl(url) }
        }
    }

}
