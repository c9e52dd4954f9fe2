/*
 * Shows a bottom sheet where the user attaches an email address by requesting a verification code
 * and then submitting it. The email, code and countdown state lives in the composable content and
 * is passed down to the form builder. The form's fields and buttons call sendCode and bindEmail2,
 * which hand the work to the activity-scoped view model. A successful send starts a 60-second
 * countdown that disables and relabels the send button. A successful bind shows a toast, runs
 * onBindSuccess and dismisses the sheet. On first composition the sheet focuses the email field,
 * shows the keyboard and expands.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.norbelia.total.viewmodel.AGLoginEmailViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import base.BaseBottomSheetFragment
import app.theme.ThemeColors
import app.resources.Strings
import app.resources.Styles
import throttle.ClickThrottle
import toast.ToastUtils

/**
 * onBindSuccess defaults to a no-op and is invoked only from onBindDone, after the success toast
 * and before the sheet is dismissed.
 */
class BindEmailBottomSheet(val onBindSuccess: () -> Unit = {}) : BaseBottomSheetFragment() {

    // The view model is scoped to the hosting activity, so it is shared with that activity rather
    // than created per sheet.
    private val viewModel: AGLoginEmailViewModel by activityViewModels()

    // The getter builds a new lambda on each access, but remember keeps the three values across
    // recompositions of the same composition.
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            val (email, onEmailChange) = remember { mutableStateOf("") }
            val (code, onCodeChange) = remember { mutableStateOf("") }
            val (countdown, onCountdownChange) = remember { mutableStateOf(0) }

            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current

            buildLazyColumn(
                email = email,
                onEmailChange = onEmailChange,
                code = code,
                onCodeChange = onCodeChange,
                countdown = countdown,
                onCountdownChange = onCountdownChange,
                focusRequester = focusRequester
            )

            // 弹出后聚焦邮箱输入框、显示键盘并展开弹窗
            LaunchedEffect(Unit) {
                expandSheet(focusRequester, keyboardController)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog exists, for it to apply to
        // the dialog.
        setStyle(STYLE_NORMAL, Styles.bottom_sheet_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Adjust-resize is set on both the activity window and the dialog window, so the keyboard
        // shrinks the available space instead of covering the inputs.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return dialog
    }

    @Composable
    private fun buildLazyColumn(
        email: String,
        onEmailChange: (String) -> Unit,
        code: String,
        onCodeChange: (String) -> Unit,
        countdown: Int,
        onCountdownChange: (Int) -> Unit,
        focusRequester: FocusRequester
    ) {
        // The whole form is a single lazy item, so the column can scroll it when the keyboard
        // leaves too little height.
        LazyColumn {
            item {
                buildLazyColumnItem(
                    email = email,
                    onEmailChange = onEmailChange,
                    code = code,
                    onCodeChange = onCodeChange,
                    countdown = countdown,
                    onCountdownChange = onCountdownChange,
                    focusRequester = focusRequester
                )
            }
        }
    }

    @Composable
    private fun buildLazyColumnItem(
        email: String,
        onEmailChange: (String) -> Unit,
        code: String,
        onCodeChange: (String) -> Unit,
        countdown: Int,
        onCountdownChange: (Int) -> Unit,
        focusRequester: FocusRequester
    ) {
        Spacer(modifier = Modifier.height(30.dp))

        Text(
            text = stringResource(Strings.bind_email_title),
            color = ThemeColors.titleColor(),
            fontSize = 25.sp
        )

        Spacer(modifier = Modifier.height(30.dp))

        // The focusRequester attached here is the one expandSheet uses to put the cursor in this
        // field when the sheet opens.
        TextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = { Text(text = stringResource(Strings.email)) },
            placeholder = { Text(text = stringResource(Strings.email_hint)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                cursorColor = Color.Gray,
                textColor = Color.Gray
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        Row(modifier = Modifier.fillMaxWidth()) {
            // The weight gives this field all the row width that the send button does not use.
            TextField(
                value = code,
                onValueChange = {
                    filterCode(it, onCodeChange)
                },
                modifier = Modifier.weight(1f),
                label = { Text(text = stringResource(Strings.verification_code)) },
                placeholder = { Text(text = stringResource(Strings.verification_code_hint)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent
                )
            )

            // The button is enabled only while countdown is 0. During a countdown it is also drawn
            // at half alpha.
            Button(
                onClick = {
                    sendCode(email, onCountdownChange)
                },
                modifier = Modifier.padding(start = 10.dp),
                enabled = countdown == 0,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (countdown == 0) ThemeColors.sendCodeColor()
                    else ThemeColors.sendCodeColor().copy(alpha = 0.5f),
                    contentColor = Color.Gray
                )
            ) {
                drawButtonLabel(countdown)
            }
        }

        Spacer(modifier = Modifier.height(80.dp))

        // For example, email "a" with code "12345" gives false, and with "123456" gives true. The
        // email format itself is not checked here.
        val canBind = email.isNotEmpty() && code.length == 6
        Button(
            onClick = {
                bindEmail2(email, code)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = canBind,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (canBind) ThemeColors.bindButtonColor()
                else ThemeColors.bindButtonColor().copy(alpha = 0.5f)
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp)
        ) {
            Text(text = stringResource(Strings.bind))
        }
    }

    @Composable
    private fun drawButtonLabel(countdown: Int) {
        // A countdown of 42 renders as "42 s". At 0 it shows the get-verification-code string from
        // the fragment's resources.
        val label =
            if (countdown > 0) "$countdown s" else getString(Strings.get_verification_code)
        Text(
            text = label,
            color = ThemeColors.buttonTextColor(),
            fontSize = 18.sp
        )
    }

    // The first lambda runs on a successful bind and the second receives the error message to
    // toast.
    private fun bindEmail2(email: String, code: String) {
        viewModel.bindEmail(
            email,
            code,
            {
                onBindDone()
            },
            { msg ->
                showMessage(message = msg)
            })
    }

    // The toast and the caller's callback run before dismiss, while the fragment is still
    // attached.
    private fun onBindDone() {
        ToastUtils.showRes(Strings.bind_success)
        onBindSuccess.invoke()
        dismiss()
    }

    private fun showMessage(message: String) {
        ToastUtils.showText(message)
    }

    private fun filterCode(newCode: String, onFiltered: (String) -> Unit) {
        // 验证码最多 6 位且只能是数字
        if (newCode.length <= 6 && newCode.all { it.isDigit() }) onFiltered(newCode)
    }

    private fun sendCode(email: String, onCountdownChange: (Int) -> Unit) {
        // 向服务端发送邮件验证码
        if (email.isEmpty()) {
            ToastUtils.showRes(Strings.email_empty)
            return
        }

        if (!ClickThrottle.allowClick()) {
            ToastUtils.showRes(Strings.click_too_fast)
            return
        }
        // "bind_email" is passed to the view model together with the email, alongside the success
        // and failure callbacks.
        viewModel.sendEmailCode(
            email,
            "bind_email",
            { // 发送验证码成功
                ToastUtils.showRes(Strings.code_sent)
                // 60 秒倒计时，结束后归零
                viewModel.countDownCoroutines(
                    60,
                    { time -> onCountdownChange(time) },
                    { onCountdownChange(0) })
            },
            { // 发送验证码失败
                    error ->

                showError(error)
            },
        )
    }

    private fun showError(errorMsg: String) {
        ToastUtils.showText(errorMsg)
    }

    // This is suspend because it runs inside the LaunchedEffect started by bottomContent.
    private suspend fun expandSheet(
        focusRequester: FocusRequester,
        keyboardController: SoftwareKeyboardController?
    ) {
        // The email field gets focus before the keyboard is shown, so the keyboard opens for that
        // field.
        focusRequester.requestFocus()
        // The dialog is cast to BottomSheetDialog to reach its behavior. Expanding it shows the
        // sheet at full height rather than at its peek height.
        keyboardController?.show()
        (dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
    }
}
