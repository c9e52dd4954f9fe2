package withdraw.ui

import androidx.compose.foundation.layout.padding
import c2.Composable
import com.norbelia.total.bean.WithDrawMethod
import java.math.RoundingMode
import java.text.DecimalFormat
import m4.dp
import q2.Alignment
import q2.Modifier
import app.resources.ResourceIds
import app.theme.HorizontalSpacer
import unnamed.CardModify
import util.roundRate
import v3.stringResource
import widget.Text33
import widget.Text66
import widget.TextRed
import y0.Arrangement
import y0.Row

// 通用的提示
@Composable
fun BindingWithdrawCommon(it: WithDrawMethod) {
    CardModify({

        val nf = DecimalFormat("0.##")
        nf.roundingMode = RoundingMode.FLOOR

        // A null or empty tips string shows no red notice.
        if (it.tips?.isNotEmpty() == true) {
            TextRed(
                text = it.tips,
                modifier = Modifier.padding(top = 16.dp)
            )
        }

        // Both limits are passed through toString, so they print the way their type formats them.
        Text33(
            text = String.format(
                stringResource(ResourceIds.withdrawAmountRange),
                it.min_amount.toString(),
                it.max_amount.toString()
            ), modifier = Modifier.padding(top = 16.dp)
        )

        Row(
            Modifier,
            Arrangement.c(),
            Alignment.i()
        ) {
            // The shown rate is 1 minus withdrawal_fee: a fee of 0.95 gives 0.05 before roundRate.
            Text33(
                text = String.format(
                    stringResource(ResourceIds.withdrawFeeRate),
                    (1 - it.withdrawal_fee).roundRate()
                ), modifier = Modifier.padding(top = 16.dp)
            )

            HorizontalSpacer(15)
            // The second figure is min_amount times 1000 divided by withdrawal_fee, and toInt
            // drops the fraction. For example, min 0.3 and fee 0.95 give about 315.8, shown as
            // 315.
            Text66(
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
