/*
 * Resolves vip_pay_tips_1 to vip_pay_tips_10 by name through StringResUtils.getIndexedString and
 * checks that all ten are present and distinct. It then draws twenty random tips and checks that
 * each is one of those ten.
 */
package com.norbelia.total.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The VIP screen shows a random one of vip_pay_tips_1..10, looked up by name.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringResUtilsTest {

    @Test
    fun everyIndexedVipPayTipResolvesByName() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val tips = (1..10).map { StringResUtils.getIndexedString(context, "vip_pay_tips_", it, 1) }
        // Blank results are dropped before counting, so a name that fails to resolve brings the
        // count below ten.
        assertEquals(10, tips.filter { it.isNotBlank() }.toSet().size)
        // Twenty draws guard the random pick against returning a blank or unlisted string.
        repeat(20) { assertTrue(StringResUtils.getIndexedString(context, "vip_pay_tips_") in tips) }
    }
}
