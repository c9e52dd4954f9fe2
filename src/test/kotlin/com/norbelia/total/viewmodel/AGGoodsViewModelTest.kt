/*
 * Checks the gift-shop view model against the AppServer: listing goods by page, placing an order
 * only against points the user has spent, and the detail screen's full exchange flow through to
 * the order list and order detail screens. Each test signs in a different phone user and then
 * drives the view models or activities with callbacks. Completion is detected by polling shared
 * local variables with waitFor. Points are added only through AppServer.STATE.creditPaidPoints, so
 * each balance in these tests is set by the test itself.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norbelia.bookkeeping.MtApp
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.repository.AGReceiptRepository
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsDetail
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGIntegralRepository
import server.AppServer
import com.norbelia.total.repository.AGGoodsRepository
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.signIn
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGGoodsViewModelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theGiftShopListsTheServersGoodsPageByPage() {
        signIn("13766600005")
        val model = AGGoodsViewModel(AGGoodsRepository(AGNetModule.provideDefaultApiService()))
        var first: List<Goods>? = null
        var second: List<Goods>? = null
        // Both pages are requested before either one is awaited. The single waitFor then covers
        // both replies, whatever order they arrive in.
        model.getAllGoods(1, { first = it }, {})
        model.getAllGoods(2, { second = it }, {})
        waitFor { first != null && second != null }
        assertEquals(listOf("定制记账本", "保温杯", "帆布袋"), first!!.map { it.name })
        // The price is a Float in yuan. The next test takes this 5-yuan item for 5000 points.
        assertEquals(5F, first!![0].lowest_price)
        assertEquals(emptyList<Goods>(), second)
    }

    @Test
    fun aGiftOrderIsTakenOnlyAgainstThePointsSpentOnIt() {
        val userId = signIn("13766600015")
        val goods = AGGoodsViewModel(AGGoodsRepository(AGNetModule.provideDefaultApiService()))
        val points = AGIntegralViewModel(AGIntegralRepository(AGNetModule.provideDefaultApiService()))
        var detail: GoodsDetail? = null
        goods.queryGoodsDetail(1, { detail = it }, {})
        waitFor { detail != null }
        // The first spec is the one the orders below name, by its name and its id.
        val spec = detail!!.sub[0]
        assertEquals(listOf("A5 黑色", "A5 棕色"), detail!!.sub.map { it.name })
        var error: String? = null
        var placed = false
        // The fee is passed twice and also forms the trade number, so order(5000) carries
        // out_trade_no "o5000". That is the one number the final order list is expected to hold.
        fun order(fee: Long) = goods.commitOrder("定制记账本", spec.name, 1, fee, fee, 1, "o$fee", "", "", 1,
            "张三", "13800000000", "北京市", "长安街1号", spec.id, { placed = true }, { error = it })

        // No points spent on it: refused.
        order(5000)
        waitFor { error != null }
        assertEquals("积分不足", error)

        // Points a paid recharge bought (set here among the tests alone); a spend below the price is refused too.
        AppServer.STATE.creditPaidPoints(userId, 6000)
        var spent = 0
        // Two separate spends of 1000 and 5000 out of the 6000 credited. Both are awaited through
        // one counter before any order is placed.
        points.integralReduce(1000, "兑换礼品", { spent++ }, {})
        points.integralReduce(5000, "兑换礼品", { spent++ }, {})
        waitFor { spent == 2 }
        // Resets the error so that the next waitFor sees only the refusal of order(1000), not the
        // earlier one.
        error = null
        order(1000)
        waitFor { error != null }
        assertEquals("积分不足", error)

        // Matches the 5000 spend and the item's 5-yuan price, so this order is placed.
        order(5000)
        waitFor { placed }
        var orders: List<com.norbelia.total.bean.GoodsOrder>? = null
        goods.orders({ orders = it }, {})
        waitFor { orders != null }
        assertEquals(listOf("o5000"), orders!!.map { it.out_trade_no })
    }

    @Test
    @Config(application = MtApp::class)
    fun twoOfAGiftCostTwiceItsPriceAndTheOrderSaysTwoAndNamesItsReceiver() {
        // Starts the AppServer before signIn, which also starts it, because this test runs under
        // MtApp rather than a plain Application.
        AppServer.start()
        val userId = signIn("13766600025")
        var added = false
        // Adds a receipt address so that the detail screen has a receiver to show and to put on
        // the order.
        AGReceiptViewModel(AGReceiptRepository(AGNetModule.provideDefaultApiService()))
            .addReceipt("张三", "13800000000", "北京市", "长安街1号", { added = true }, {})
        waitFor { added }
        AppServer.STATE.creditPaidPoints(userId, 5000) // (set here among the tests alone)
        val goods = AGGoodsViewModel(AGGoodsRepository(AGNetModule.provideDefaultApiService()))
        // Reads the stock of the first spec afresh from the server on each call. This lets the
        // count before and after the exchange be compared.
        fun stock(): Int {
            var detail: GoodsDetail? = null
            goods.queryGoodsDetail(1, { detail = it }, {})
            waitFor { detail != null }
            return detail!!.sub[0].stock
        }
        val stockBefore = stock()

        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(GoodsDetailActivity::class.java,
            Intent(app, GoodsDetailActivity::class.java).putExtra("data", Goods(id = 1, name = "定制记账本"))).setup().visible().get()
        val specs = screen.binding.rvSubGoods
        // Waits for both spec rows and the loaded receipt address before any click, so the
        // exchange uses this receipt.
        waitFor { specs.childCount == 2 && screen.binding.tvReceiptAddress.text == "长安街1号" }
        specs.getChildAt(0).performClick() // A5 黑色, 5 yuan
        (screen.binding.numberPicker.getChildAt(2) as Button).performClick()
        val exchange = screen.binding.tvExchange
        exchange.performClick()
        // With 5000 points held and 2 × 5000 needed, the screen refuses in an AlertDialog rather
        // than placing the order.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("兑换需要 10000 积分，当前积分不足",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Brings the balance to 10000, exactly the 2 × 5000 needed.
        AppServer.STATE.creditPaidPoints(userId, 5000)
        exchange.performClick()
        // A successful exchange starts another activity. Its intent is taken next to open the
        // order list.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(stockBefore - 2, stock())

        val list = Robolectric.buildActivity(AGOrderListActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        compose.onNodeWithText("x2", substring = true).performClick()
        Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        // The order detail shows the quantity, the points spent (2 × 5000) and the receiver added
        // above.
        compose.onNodeWithText("x2  -10000\n张三 13800000000", substring = true).assertExists()
    }
}
