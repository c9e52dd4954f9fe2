package integral

import com.norbelia.total.bean.WithDrawMethod
import kotlin.math.ceil

/** What a withdrawal costs in points: 1000 points a yuan, divided by the share that arrives. */
object WithDrawMath {

    fun requiredIntegral(method: WithDrawMethod, amount: Float): Long =
        ceil(amount * 1000 / method.withdrawal_fee).toLong()
}
