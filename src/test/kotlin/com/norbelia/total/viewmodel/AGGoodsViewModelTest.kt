package com.norbelia.total.viewmodel

import android.app.Application
import com.norbelia.total.bean.Goods
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGGoodsRepository
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.signIn
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGGoodsViewModelTest {

    @Test
    fun theGiftShopListsTheServersGoodsPageByPage() {
        signIn("13766600005")
        val model = AGGoodsViewModel(AGGoodsRepository(AGNetModule.provideDefaultApiService()))
        var first: List<Goods>? = null
        var second: List<Goods>? = null
        model.getAllGoods(1, { first = it }, {})
        model.getAllGoods(2, { second = it }, {})
        waitFor { first != null && second != null }
        assertEquals(listOf("定制记账本", "保温杯", "帆布袋"), first!!.map { it.name })
        assertEquals(5F, first!![0].lowest_price)
        assertEquals(emptyList<Goods>(), second)
    }
}
