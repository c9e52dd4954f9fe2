/*
 * Builds three content activities from intent extras and checks that each shows what it was
 * handed. ShowTextActivity puts the text extra in its TextView and the sub_text extra in its
 * title. WebViewActivity and WebViewX5Acitivity put the title extra on their toolbar and load the
 * url extra. The loaded addresses are read back through Robolectric's WebView shadow.
 */
package com.norbelia.total.activity

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.bookkeeping.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextAndWebPagesTest {

    @Test
    fun theTextPageShowsItsTextAndTheWebPageLoadsItsAddress() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // AppContextHolder and MMKV are set up by hand because the plain Application configured
        // above runs none of the app's own startup.
        AppContextHolder.init(app, false)
        MMKV.initialize(app)

        val text = Robolectric.buildActivity(ShowTextActivity::class.java,
            Intent(app, ShowTextActivity::class.java).putExtra("text", "第一条\n第二条").putExtra("sub_text", "更新内容")).setup().get()
        assertEquals("第一条\n第二条", text.findViewById<TextView>(R.id.tv_text)!!.text.toString())
        // sub_text, not text, becomes the activity title.
        assertEquals("更新内容", text.title)

        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("title", "用户协议").putExtra("url", "http://127.0.0.1/docs/x")).setup().get()
        assertEquals("用户协议", web.findViewById<Toolbar>(R.id.ag_toolbar)!!.title)
        // lastLoadedUrl is the shadow's record of the latest loadUrl, which is enough to prove the
        // url extra was used.
        assertEquals("http://127.0.0.1/docs/x", shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)

        // The X5 page, on the platform WebView here.
        val x5 = Robolectric.buildActivity(WebViewX5Acitivity::class.java,
            Intent(app, WebViewX5Acitivity::class.java).putExtra("title", "帮助").putExtra("url", "http://127.0.0.1/docs/y")).setup().get()
        assertEquals("帮助", x5.findViewById<Toolbar>(R.id.ag_toolbar)!!.title)
        // The X5 page's WebView has a different id, forum_context, from the plain page's web_view.
        assertEquals("http://127.0.0.1/docs/y", shadowOf(x5.findViewById<android.webkit.WebView>(R.id.forum_context)).lastLoadedUrl)
    }
}
