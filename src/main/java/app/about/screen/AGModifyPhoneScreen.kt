/*
 * Runs a two-step phone number change: the user types an area code and number and asks for a
 * verification code, then types the code and submits. The typed values live in local Compose
 * state. The modification state, user info and countdown are collected from the view model and
 * decide what is shown and enabled. A LaunchedEffect keyed on the modification state turns each
 * new state into a toast. On success it refreshes user info through the second view model before
 * calling onFinish.
 */
package app.about.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ResourceIds
import ui.login.AGBack
import toast.ToastUtils
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ModificationState

// 手机号修改页：先发送验证码，验证码发送成功后再输入验证码提交修改。
// 修改成功后先刷新用户信息，再关闭页面。
@Composable
fun AGModifyPhoneScreen(
    viewModel: AGModifyPhoneViewModel,
    userInfoViewModel: AGUserViewModel,
    onFinish: () -> Unit
) {
    // The phone number goes to both sendVerificationCode and modifyPhoneNumber, so editing it
    // after the code was sent changes the number that is submitted.
    var phone by remember { mutableStateOf("") }
    // Despite its name, this holds the verification code typed in the third field and is passed as
    // the second argument of modifyPhoneNumber.
    var newPhone by remember { mutableStateOf("") }
    // Area code, prefilled with 86; only the verification request receives it, not the final
    // modification call.
    var code by remember { mutableStateOf("86") }
    val modificationState by viewModel.modificationState.collectAsState()
    val userInfo by viewModel.userInfo.collectAsState()
    val countdown by viewModel.countdown.collectAsState()
    // Set to true on the first CodeSent state and never set back to false here, so the code entry
    // section stays open afterwards; with plain remember it starts false again if the screen is
    // recreated.
    var flag by remember { mutableStateOf(false) }
    // 监听验证码发送/修改结果
    LaunchedEffect(modificationState) {
        // Binding the value to a local lets the Error branches smart cast and read messageId or
        // message, which the delegated property alone would not allow.
        when (val state = modificationState) {
            is ModificationState.CodeSent -> {
                flag = true
                ToastUtils.show(ResourceIds.verificationCodeSent)
            }
            is ModificationState.Success -> {
                // onFinish is called only from the getUserInfo callback, so the page stays open
                // until the refresh answers; the callback's argument is ignored, so it closes
                // whatever that result is.
                ToastUtils.show(ResourceIds.modifySuccess)
                // 先刷新用户信息，回调后关闭页面
                userInfoViewModel.getUserInfo { _ -> onFinish() }
            }
            is ModificationState.Error -> {
                // Error carries a string resource id; ErrorStrMsg below carries ready text; both
                // ask the view model to reset after the toast.
                ToastUtils.show(state.messageId)
                // 清空错误状态
                viewModel.resetModificationState()
            }
            is ModificationState.ErrorStrMsg -> {
                ToastUtils.showText(state.message)
                // 清空错误状态
                viewModel.resetModificationState()
            }
            else -> {}
        }
    }

    AGBack(
        title = ResourceIds.modifyPhoneTitle,
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 当前绑定的手机号
                userInfo?.let {
                    // This block is composed only while userInfo is non-null, showing its
                    // formatPhone value under a bold label.
                    Text(
                        text = stringResource(ResourceIds.currentPhone),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = it.formatPhone,
                        fontSize = 20.sp,
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // 区号与手机号输入
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Weights 1 and 2 give the area code one third of the row and the phone field
                    // two thirds; unlike the others this field is not singleLine.
                    OutlinedTextField(
                        value = code,
                        onValueChange = {
                            code = it
                        },
                        modifier = Modifier.weight(1f),
                        label = { Text("区号") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    OutlinedTextField(
                        value = phone,
                        onValueChange = { phone = it },
                        modifier = Modifier.weight(2f),
                        label = { Text("手机号") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // 获取验证码按钮
                AnimatedVisibility(
                    visible = phone.isBlank().not()
                ) {
                    // Shown only while the phone field is not blank, and enabled only when
                    // countdown is 0 and no request is Loading.
                    Button(
                        onClick = {
                            viewModel.sendVerificationCode(
                                phone,
                                code
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = countdown == 0 &&
                                modificationState !is ModificationState.Loading
                    ) {
                        // With countdown at 45, for example, the button is disabled and the resend
                        // text is formatted with 45; at 0 it shows the get-code text again.
                        if (countdown > 0) {
                            Text(
                                stringResource(
                                    ResourceIds.resendCountdown,
                                    countdown
                                )
                            )
                        } else {
                            Text(stringResource(ResourceIds.getVerificationCode))
                        }
                    }
                }

                // Visibility follows flag rather than the current state, so the code field and
                // submit button remain after the state moves on from CodeSent.
                AnimatedVisibility(
                    visible = flag
                ) {
                    // 验证码输入和提交（在验证码发送成功后显示）
                    Column {
                        Spacer(modifier = Modifier.height(8.dp))
                        OutlinedTextField(
                            value = newPhone,
                            onValueChange = { newPhone = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("验证码") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            singleLine = true
                        )
                        // The submit button sends phone and the typed code without checking either
                        // here, and is disabled only while the state is Loading.
                        Spacer(modifier = Modifier.height(16.dp))

                        // 提交修改按钮
                        Button(
                            onClick = {
                                viewModel.modifyPhoneNumber(
                                    phone,
                                    newPhone
                                )
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = modificationState !is ModificationState.Loading
                        ) {
                            Text(stringResource(ResourceIds.modifyPhone))
                        }

                    }
                }
                // 加载指示器
                if (modificationState is ModificationState.Loading) {
                    // The spinner uses the same Loading condition that disables both buttons, so
                    // it appears exactly while they are locked.
                    CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
                }
            }
        }
    )
}
