/*
 * Renders the withdrawal card. It shows the user's current integral, then either a prompt to earn
 * more, when the integral is below what the minimum amount requires, or an amount field with its
 * limits, cost and a submit button. The entered amount lives in one remembered TextFieldValue
 * state. The field, the limit link and the cost line all read or write it, and
 * setIntegralFromAmount and onAmountChanged replace it with the cursor at the end. Submitting
 * opens a confirmation dialog, and the callback passed to that dialog hands the amount to
 * withDrawClick.
 */
package withdraw.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.bean.WithDrawAccount
import com.norbelia.total.bean.WithDrawMethod
import com.norbelia.total.utils.ActivityNavigator
import app.vip.dialog.VipDialogs
import integral.WithDrawMath
import app.resources.ResourceIds
import ui.login.AGText
import ui.login.AGTextLink
import app.theme.VerticalSpacer
import unnamed.CardModify

@Composable
fun WithDrawApply(
    withDrawCheck: WithDrawAccount,
    aliPayMethod: WithDrawMethod,
    activity: BaseActivity,
    integralInfo: MutableState<Long>,
    withDrawClick: (Float) -> Unit,
) {
    // Reading integralInfo.value here means any change to that state recomposes the card and
    // re-evaluates the branch and every cap below.
    val integral = integralInfo.value
    val minValue = aliPayMethod.min_amount
    val maxValue = aliPayMethod.max_amount
    // This is the integral WithDrawMath gives for the minimum amount, and it decides which branch
    // renders: below it, only the earn prompt is shown.
    val userWithDrawAmount = WithDrawMath.requiredIntegral(aliPayMethod, minValue.toFloat())
    val mContext = LocalContext.current


    // Remembered without keys, so the text starts as the minimum amount and is not reset if
    // aliPayMethod changes later. The selection at the text's length puts the cursor after the
    // digits.
    val withDrawNumber = remember {
        mutableStateOf(
            TextFieldValue(

                minValue.toString(),
                selection = TextRange(
                    minValue.toString()
                        .length
                )
            )
        )
    }

    CardModify(
        content = {
            AGText(
                id = ResourceIds.withdrawTitle,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                ),
                modifier = Modifier.padding(
                    vertical = 8.dp
                )
            )

            VerticalSpacer(10)

            Row(

                modifier = Modifier.padding(
                    vertical = 8.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {

                AGText(
                    text = stringResource(ResourceIds.currentIntegral),
                    style = TextStyle(
                        fontSize = 14.sp,
                    )
                )

                AGText(
                    text = integral.toString(),
                    style = TextStyle(
                        fontSize = 14.sp,
                    )
                )
            }

            VerticalSpacer(10)

            if (integral < userWithDrawAmount) {


                // The format string receives the required integral for the minimum amount, so the
                // message names how much is needed.
                val str = stringResource(id = ResourceIds.integralNotEnough)
                val textResId = String.format(str, userWithDrawAmount)
                AGText(
                    text = textResId,
                    style = TextStyle(
                        fontSize = 14.sp,
                    ),
                    modifier = Modifier.padding(
                        vertical = 8.dp
                    )
                )

                val earnText = stringResource(ResourceIds.earnIntegral)
                // Opens the integral screen with the composition's context, leaving this card
                // unchanged until integralInfo is updated.
                AGTextLink(
                    text = earnText,
                    onClick = {
                        ActivityNavigator.openIntegral(mContext)
                    }
                )


            } else if (integral > 0) {


                // Reached only when the integral covers the minimum and is above zero. If the
                // integral is zero or negative without being below the requirement, neither branch
                // renders.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {

                    // Integer division truncates, so 32999 gives 32. The same cap appears in
                    // setIntegralFromAmount and onAmountChanged, and changing one without the
                    // others would show a limit the field does not enforce.
                    val maxCanWithDraw = (integral / 1000).toInt()
                    val maxFormat = stringResource(ResourceIds.maxWithdrawAmount)
                    val maxText =
                        String.format(
                            maxFormat,
                            maxCanWithDraw.coerceAtMost(maxValue).toString()

                        )
                    AGText(
                        text = maxText,
                        style = TextStyle(
                            fontSize = 14.sp
                        ),
                        modifier = Modifier.padding(
                            vertical = 8.dp
                        )
                    )

                    val minFormat = stringResource(ResourceIds.minWithdrawAmount)
                    // The click writes into the shared withDrawNumber state, so the field, the
                    // cost line and the button's enabled state all update on the next
                    // recomposition.
                    AGTextLink(
                        text = String.format(
                            minFormat,
                            minValue
                        ),
                        style = TextStyle(
                            fontSize = 14.sp
                        ),
                        onClick = {
                            setIntegralFromAmount(
                                withDrawNumber,
                                integral,
                                maxValue
                            )
                        },
                        modifier = Modifier.padding(
                            vertical = 8.dp
                        )
                    )

                }

                VerticalSpacer(10)

                // Every edit goes through onAmountChanged, which may clear, cap or normalise the
                // text before it is shown. The field never displays raw input directly.
                TextField(
                    value = withDrawNumber.value,
                    onValueChange = {
                        onAmountChanged(
                            withDrawNumber,
                            maxValue,
                            integral,
                            it
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = {
                        Text("")
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    )
                )

                VerticalSpacer(5)
                val costFormat = stringResource(ResourceIds.integralCost)
                // Recomputed on each recomposition from the current text. Empty or unparsable text
                // counts as 0f.
                AGText(
                    text = String.format(
                        costFormat,
                        WithDrawMath.requiredIntegral(
                            aliPayMethod,
                            withDrawNumber.value.text.toFloatOrNull()
                                ?: 0f
                        )
                    ),
                    style = TextStyle(
                        fontSize = 14.sp
                    ),
                    modifier = Modifier.padding(
                        vertical = 8.dp
                    )
                )
                Spacer(Modifier.height(16.dp))
                // Read once per composition. The click lambda captures this value, so the amount
                // confirmed is the one the button was enabled for.
                val withDrawClickValue = withDrawNumber.value.text.toFloatOrNull() ?: 0f
                // The button stays disabled while the field is empty, 0 or below the minimum.
                Button(
                    onClick = {
                        val feeAmount = WithDrawMath.requiredIntegral(
                            aliPayMethod,
                            withDrawClickValue
                        )
                        VipDialogs.showWithdrawConfirm(
                            mContext,
                            feeAmount,
                            withDrawClickValue
                        ) {
                            // withDrawClick is reached only through the lambda handed to
                            // showWithdrawConfirm, never directly from the button.
                            withDrawClick(withDrawClickValue)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = withDrawClickValue > 0f && withDrawClickValue >= minValue
                ) {
                    Text(
                        ""
                    )


                }
            }


        }
    )
}

// Fills in the largest amount the current integral allows, capped by the method's maximum.
private fun setIntegralFromAmount(
    withDrawNumber: MutableState<TextFieldValue>,
    integral: Long,
    maxValue: Int,
) {
    // Integral 32000 with max 50 gives "32"; integral 80000 with max 50 gives "50".
    val amount = (integral / 1000).toInt().coerceAtMost(maxValue).toString()
    withDrawNumber.value = TextFieldValue(amount, selection = TextRange(amount.length))
}

// Accepts only whole numbers and keeps them at most what the method and the integral allow.
private fun onAmountChanged(
    withDrawNumber: MutableState<TextFieldValue>,
    maxValue: Int,
    integral: Long,
    newValue: TextFieldValue,
) {
    // Empty text, decimals, non-digits and values beyond Int range all yield null and clear the
    // whole field. Leading zeros are dropped, so "007" becomes "7". A leading minus parses and has
    // no lower bound here, but the button's check greater than 0 keeps it disabled.
    val amount = newValue.text.toIntOrNull()
    if (amount == null) {
        withDrawNumber.value = TextFieldValue("", selection = TextRange(0))
        return
    }
    // The upper bound is the smaller of maxValue and integral / 1000. For example, with min 10,
    // max 50 and integral 32000, typing 100 becomes "32" and typing 5 stays "5". Amounts below
    // the minimum are kept while typing; the button stays disabled for them.
    val coerced = amount.coerceAtMost(maxValue.coerceAtMost((integral / 1000).toInt())).toString()
    // The cursor is always moved to the end, because the stored text can differ from what was
    // typed.
    withDrawNumber.value = TextFieldValue(coerced, selection = TextRange(coerced.length))
}
