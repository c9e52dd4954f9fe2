/*
 * Renders a stateless e-mail login form: every value and change handler comes from the caller,
 * which owns the state. mode picks the second field, a maskable password for LOGIN or a code field
 * with a countdown-gated send button otherwise. The login button refuses until privacy is agreed,
 * then calls loginByEmail with either the password or the code, and on success calls the
 * fragment's onLoginSuccess and dismisses it. A text button at the end flips between the two
 * modes.
 */
package bottomsheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.norbelia.bookkeeping.R
import com.norbelia.total.viewmodel.AGLoginEmailViewModel
import throttle.ClickThrottle
import toast.ToastUtils

/**
 * The e-mail login form: the address, then the password (LOGIN) or a mailed code (CODE), the
 * privacy consent and the login button. A login keeps the token and closes the sheet.
 */
@Composable
fun LoginFormContent(
    mode: LoginMode,
    focusRequester: FocusRequester,
    email: String,
    onEmailChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    verificationCode: String,
    onVerificationCodeChange: (String) -> Unit,
    countdown: Int,
    onCountdownChange: (Int) -> Unit,
    agreePrivacy: Boolean,
    onAgreePrivacyChange: (Boolean) -> Unit,
    passwordVisible: Boolean,
    onPasswordVisibleChange: (Boolean) -> Unit,
    onModeChange: (LoginMode) -> Unit,
    fragment: AGLoginEmailBottomSheetDialog
) {
    // The same instance the sheet's activityViewModels() gives.
    val viewModel = ViewModelProvider(fragment.requireActivity())[AGLoginEmailViewModel::class.java]
    // focusRequester is attached here so the caller can move focus to the e-mail field.
    TextField(
        value = email,
        onValueChange = onEmailChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        placeholder = { HintTextContent(stringResource(R.string.email_hint)).renderHintText() },
        leadingIcon = { TextFieldContent(Icons.Default.Email).renderTextField() },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        singleLine = true
    )
    // Any mode other than LOGIN gets the code row.
    if (mode == LoginMode.LOGIN) {
        TextField(
            value = password,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            placeholder = { HintTextContent(stringResource(R.string.password_hint)).renderHintText() },
            leadingIcon = {
                IconButton(onClick = { onPasswordVisibleChange(!passwordVisible) }) {
                    // The lock icon sits in an IconButton whose tap flips passwordVisible, which
                    // switches the transformation below between masked and plain.
                    TextFieldContent(Icons.Default.Lock).renderTextField()
                }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true
        )
    } else {
        Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = verificationCode,
                onValueChange = onVerificationCodeChange,
                modifier = Modifier.weight(1f),
                placeholder = { HintTextContent(stringResource(R.string.verification_code_hint)).renderHintText() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // A nonzero countdown disables sending; the finish callback's 0 enables it again.
            Button(
                enabled = countdown == 0,
                modifier = Modifier.padding(start = 10.dp),
                onClick = {
                    if (email.isEmpty()) {
                        // An empty address only toasts; no request is made and the countdown is
                        // untouched.
                        ToastUtils.showRes(R.string.email_empty)
                    } else if (ClickThrottle.allowClick()) {
                        // Reached only when ClickThrottle.allowClick() lets the tap through; sends
                        // the address with the purpose "login", and any failure text goes straight
                        // to a toast.
                        viewModel.sendEmailCode(email, "login", {
                            ToastUtils.showRes(R.string.code_sent)
                            // 60 goes to countDownCoroutines, which reports through
                            // onCountdownChange; its finishing lambda sets 0, re-enabling the
                            // button.
                            viewModel.countDownCoroutines(60, onCountdownChange) { onCountdownChange(0) }
                        }) { ToastUtils.showText(it) }
                    }
                }
            ) {
                // CountdownButtonLabel gets the current countdown, so the label recomposes each
                // time the caller changes it.
                with(CountdownButtonLabel(countdown, fragment)) { renderCountdownLabel() }
            }
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The box is fully controlled: it shows agreePrivacy and only reports taps through
        // onAgreePrivacyChange.
        Checkbox(checked = agreePrivacy, onCheckedChange = onAgreePrivacyChange)
        InfoTextContent(stringResource(R.string.agree_privacy_first)).renderInfoText()
    }
    // onOk calls fragment.onLoginSuccess() before dismiss(), and both login branches share it.
    Button(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        onClick = {
            if (!agreePrivacy) {
                // return@Button leaves only the click lambda, so no login call is made without
                // consent.
                ToastUtils.showRes(R.string.agree_privacy_first)
                return@Button
            }
            val onOk = {
                fragment.onLoginSuccess()
                fragment.dismiss()
            }
            if (mode == LoginMode.LOGIN) {
                // Password login passes null for the code.
                viewModel.loginByEmail(email, null, password, onOk) { ToastUtils.showText(it) }
            } else {
                // Code login passes null for the password; the address goes through as typed.
                viewModel.loginByEmail(email, verificationCode, null, onOk) { ToastUtils.showText(it) }
            }
        }
    ) {
        with(ActionButtonLabel(stringResource(R.string.login_button))) { renderActionLabel() }
    }
    // Flips LOGIN to CODE and CODE to LOGIN; the caller must store the new mode for the form to
    // change.
    TextButton(onClick = { onModeChange(if (mode == LoginMode.LOGIN) LoginMode.CODE else LoginMode.LOGIN) }) {
        // The label names the mode a tap switches to, not the current one.
        InfoTextContent(
            stringResource(if (mode == LoginMode.LOGIN) R.string.email_code_login else R.string.email_password_login)
        ).renderInfoText()
    }
}
