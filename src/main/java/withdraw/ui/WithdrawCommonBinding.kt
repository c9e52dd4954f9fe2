/*
 * Composable card that shows one withdrawal method's limits. It shows an optional red tip, then
 * the allowed amount range, then a row with the fee rate and a minimum figure. Each text is filled
 * into a string resource with String.format, so a resource's placeholders must match the arguments
 * given here.
 */
package withdraw.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.norbelia.total.bean.WithDrawMethod
import java.math.RoundingMode
import java.text.DecimalFormat
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.ResourceIds
import app.theme.HorizontalSpacer
import unnamed.CardModify
import util.roundRate
import androidx.compose.ui.res.stringResource
import ui.login.AGText33
import ui.login.AGText66
import ui.login.AGTextRed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row

// 通用的提示
@Composable
fun BindingWithdrawCommon(it: WithDrawMethod) {
    CardModify({

        val nf = DecimalFormat("0.##")
        nf.roundingMode = RoundingMode.FLOOR

        // tips is nullable. The red text shows only when it is non-null and not empty.
        if (it.tips?.isNotEmpty() == true) {
            AGTextRed(
                text = it.tips,
                modifier = Modifier.padding(top = 16.dp)
            )
        }

        // min_amount and max_amount are inserted through toString, so they appear in their default
        // number form with no rounding.
        AGText33(
            text = String.format(
                stringResource(ResourceIds.withdrawAmountRange),
                it.min_amount.toString(),
                it.max_amount.toString()
            ), modifier = Modifier.padding(top = 16.dp)
        )

        // The Row arguments are positional: a plain modifier, End as the horizontal arrangement
        // and CenterVertically as the vertical alignment. This places both texts at the right end
        // of the row.
        Row(
            Modifier,
            Arrangement.End,
            Alignment.CenterVertically
        ) {
            // The shown fee is 1 minus withdrawal_fee, the share that arrives: 0.95 gives 0.05 before roundRate.
            AGText33(
                text = String.format(
                    stringResource(ResourceIds.withdrawFeeRate),
                    (1 - it.withdrawal_fee).roundRate()
                ), modifier = Modifier.padding(top = 16.dp)
            )

            // Puts a gap of 15 between the fee-rate text and the minimum text.
            HorizontalSpacer(15)
            // The second figure is min_amount times 1000 divided by withdrawal_fee, and toInt
            // drops the fraction. For example, min 0.3 and share 0.95 give about 315.8, shown as
            // 315.
            AGText66(
                text = String.format(
                    stringResource(ResourceIds.withdrawMinimum),
                    it.min_amount.toString(),
                    (it.min_amount * 1000 / it.withdrawal_fee).toInt()
                        .toString()
                ), modifier = Modifier.padding(top = 16.dp)
            )

        }
    })
}
