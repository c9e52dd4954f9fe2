/*
 * Calls FileShareUtils.shareApkGeneric on a bare activity and checks that the started intent's
 * stream extra is a content URI under the app's file provider authority.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer

// "Share the app" hands the installed APK to other apps through the manifest's FileProvider.
@RunWith(RobolectricTestRunner::class)
class FileShareUtilsTest {

    @Test
    fun theInstalledApkIsSharedAsAContentUri() {
        AppServer.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileShareUtils.shareApkGeneric(activity)
        val uri = shadowOf(activity).nextStartedActivity.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The authority is written as the bookkeeping package plus fileprovider, so a change of
        // application id must be mirrored here.
        assertEquals("com.norbelia.bookkeeping.fileprovider", uri.authority)
    }
}
