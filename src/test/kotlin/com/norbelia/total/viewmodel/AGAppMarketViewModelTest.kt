/*
 * Seeds AppServer with names for two packages, then asks AGAppMarketViewModel three times for the
 * developer's other apps. Each result is read from the list LiveData the view model posts to. The
 * helper load counts the pages seen so far and calls getDevelopOtherApps. It then drains the main
 * looper until a new page appears or ten seconds pass, and returns that page's package names.
 */
package com.norbelia.total.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGMarketRepository
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGAppMarketViewModelTest {

    @Test
    fun theMarketListsTheMakersOtherAppsByKeywordAndPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        AppServer.STATE.setAdminParam("com.norbelia.notes", "name", "诺贝利亚笔记")
        AppServer.STATE.setAdminParam(app.packageName, "name", "记账本")
        // A started PolicyAgreementActivity serves as the activity argument of
        // getDevelopOtherApps. The extra names a plain Activity as its main activity.
        val activity = Robolectric.buildActivity(PolicyAgreementActivity::class.java,
            Intent(app, PolicyAgreementActivity::class.java).putExtra("main_activity_name", Activity::class.java.name)).setup().get()
        val model = AGAppMarketViewModel(AGMarketRepository(AGNetModule.provideDefaultApiService()))
        val pages = mutableListOf<List<AdminParams>>()
        // observeForever keeps the LiveData active without a lifecycle owner, so every posted page
        // is added to pages in order.
        model.getListData().observeForever { pages.add(it) }

        fun load(keyword: String, page: Int): List<String?> {
            // Counting the pages before the call lets the wait spot a new post even when its
            // content equals the last one.
            val before = pages.size
            model.getDevelopOtherApps(activity, keyword, page)
            val end = System.currentTimeMillis() + 10_000
            while (pages.size == before && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // If nothing arrives in time, this returns the last page seen, and the assertion that
            // uses it fails.
            return pages.last().map { it.package_name }
        }

        // Not this app itself; a keyword narrows the list; past the last page comes an empty one.
        val all = load("", 1)
        assertTrue(all.containsAll(listOf("com.norbelia.market", "com.norbelia.notes")))
        assertFalse(all.contains(app.packageName))
        // Filtering by the keyword leaves only the notes package, whose name was seeded to contain
        // it.
        assertEquals(listOf("com.norbelia.notes"), load("笔记", 1))
        // Page 100 lies past the end, and the view model still posts a list for it, an empty one.
        assertEquals(emptyList<String>(), load("", 100))
    }
}
