/*
 * Checks AGViewModel's release and other-app lookups against releases published on the AppServer,
 * and what AppUpdateUtils.checkAndShowUpdate toasts for each result. The app loads its own release
 * data, looks up another app by package, and finds that the other app has nothing to download.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import app.resources.ResourceIds
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGRepository
import com.norbelia.total.utils.AppUpdateUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGViewModelTest {

    @Test
    fun theUpdateCheckFollowsTheReleaseTheServerHolds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val model = AGViewModel(AGRepository(AGNetModule.provideDefaultApiService()))

        // A release of the installed version: already up to date.
        AppServer.STATE.publishRelease(app.packageName, AppUpdateUtils.getInstalledVersionName(app, app.packageName), 1, "修复问题", ByteArray(10))
        model.loadData()
        // Waits for the notes just published, so that the update check below uses the server's
        // data.
        waitFor { model.appData.value?.update_str == "修复问题" }
        AppUpdateUtils.checkAndShowUpdate(app, model.appData.value!!)
        assertEquals(app.getString(ResourceIds.latestVersionHint), ShadowToast.getTextOfLatestToast())

        // Another app of the maker is found by its package; one the server does not keep is not.
        var other: AdminParams? = null
        var error: String? = null
        // Both lookups run at once and write to separate variables. One is expected to succeed and
        // one to fail, and the single wait covers both.
        model.getNetworkOtherParams("com.norbelia.market", { other = it }, { error = it })
        model.getNetworkOtherParams("com.example.none", { other = it }, { error = it })
        waitFor { other != null && error != null }
        assertEquals("诺贝利亚应用市场", other!!.name)
        assertEquals("没有这个应用", error)

        // An app with no release on the server: nothing to download.
        AppUpdateUtils.checkAndShowUpdate(app, other!!)
        assertEquals(app.getString(ResourceIds.emptyDownloadUrlHint), ShadowToast.getTextOfLatestToast())
    }
}
