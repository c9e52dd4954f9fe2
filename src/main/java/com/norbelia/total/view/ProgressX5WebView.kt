/*
 * Adds a horizontal progress bar to an X5 web view and drives it from the page's load progress,
 * which runs from 0 to 100; JavaScript is switched on, and a default client handles navigation.
 */
package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebView as X5WebView

/** An X5 web view that keeps links inside it and shows a thin loading bar along its top. */
class ProgressX5WebView(context: Context, attrs: AttributeSet? = null) : X5WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }

    init {
        // The bar is full width and three density-independent pixels tall, at x 0 and y 0: at
        // density 2.75 that is 8.25, which truncates to 8 px.
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt(), 0, 0))
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides when a load reaches 100 and shows again as soon as the next load
                // reports less.
                progressBar.visibility = if (newProgress < 100) VISIBLE else GONE
            }
        }
    }
}
