/*
 * Covers buying VIP through AGVIpViewModel. An order is created on the AppServer, and paying
 * through PayUtils is cancelled or cannot start, so the order stays unpaid. VIP is also exchanged
 * for points, which succeeds only once points are credited. Results are read from the server's
 * order status, from toasts and from LoginUtils.
 */
package com.norbelia.total.viewmodel

import android.app.Activity
import android.app.Application
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.signIn
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pay.PayUtils
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGVIpViewModelTest {

    @Test
    fun aVipOrderStaysUnpaidWhenAlipayIsCancelled() {
        signIn("13766600003")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = AGVIpViewModel(AGVipRepository(AGNetModule.provideDefaultApiService()))
        var order: CourseSkuCodeDetail? = null
        // Creates a 199.0 order. Its order_no is what the server's order status is queried by.
        model.createVipOrder("device", "4", "1", "", 199.0, "tips", "app", { order = it }, {})
        waitFor { order != null }
        assertEquals("unpaid", AppServer.STATE.orderStatus(order!!.order_no))

        // Pays with method 1, the method whose cancellation produces the toast asserted below.
        PayUtils.pay(activity, order!!, 1, AGUserViewModel(AGUserRepository(AGNetModule.provideDefaultApiService())))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertEquals("unpaid", AppServer.STATE.orderStatus(order!!.order_no))
        // The cancelled payment leaves the local user without VIP.
        assertFalse(LoginUtils.getUserInfo()!!.isVip)

        // The served WeChat SDK answers as it does where WeChat is not installed.
        PayUtils.pay(activity, order!!, 2, AGUserViewModel(AGUserRepository(AGNetModule.provideDefaultApiService())))
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals("unpaid", AppServer.STATE.orderStatus(order!!.order_no))
    }

    @Test
    fun vipIsExchangedOnlyForPointsTheUserHolds() {
        val userId = signIn("13766600006")
        val model = AGVIpViewModel(AGVipRepository(AGNetModule.provideDefaultApiService()))
        var error: String? = null
        var ok = false
        // Option 1 is refused while the new user holds no points.
        model.exchangeVip(1, { ok = true }, { error = it })
        waitFor { error != null }
        assertEquals("积分不足", error)
        assertFalse(LoginUtils.getUserInfo()!!.isVip)

        // Points a paid recharge bought (set here among the tests alone) buy 30 days.
        AppServer.STATE.creditPaidPoints(userId, 30000)
        model.exchangeVip(1, { ok = true }, { error = it })
        waitFor { ok }
        // isVip is read from LoginUtils, so a successful exchange also updates the locally stored
        // user.
        assertTrue(LoginUtils.getUserInfo()!!.isVip)
    }
}
