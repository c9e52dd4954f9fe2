package com.norbelia.total.utils

import com.norbelia.total.bean.Goods

object MoneyCalculator {

    /**
     * When draw_square is 1, the platform_fee percentage is added. For example, quantity 1.5,
     * count 2 and fee 10 give 1.5*2*1000*110 = 330000, divided by 100 = 3300. Any other
     * draw_square gives 3000.
     */
    fun calculateAmount(quantity: Float, data: Goods, count: Int = 1): Long {
        val basePricePerUnit = 1000
        return if (data.draw_square == 1) {
            (quantity * count * basePricePerUnit * (data.platform_fee + 100)).toLong() / 100
        } else if (data.draw_square == 2) {
            (quantity * count * basePricePerUnit).toLong()
        } else {
            (quantity * count * basePricePerUnit).toLong()
        }
    }
}
