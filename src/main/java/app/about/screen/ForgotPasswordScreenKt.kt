/*
 * Builds the forgot-password screen: a verification code field with a send-code button that counts
 * down, two new-password fields that share one visibility flag, and a reset button.
 * ForgotPasswordScreen remembers all field state and hands it to the stateless ScreenContent,
 * whose clicks call requestSmsCode and submitReset. requestSmsCode checks the phone taken from the
 * user info, asks the view model for an SMS and, in its callback, starts a countdown that feeds
 * setCountdown until it is reset to 0. submitReset checks the inputs locally, passes the code and
 * password to the view model and closes the activity in its callback.
 */
package app.about.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.norbelia.total.utils.LoginUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ForgotPasswordViewModel
import ui.login.AGBack
import app.resources.ResourceIds
import app.theme.ThemeColors
import toast.ToastUtils

/**
 * Takes the reset view model, the user view model that supplies the phone, and the activity that
 * is finished after a reset; all field state is remembered here so it survives recomposition.
 */
@Composable
fun ForgotPasswordScreen(
    viewModel: ForgotPasswordViewModel,
    userViewModel: AGUserViewModel,
    activity: Activity
) {
    // Holds the typed verification code, not an account name; submitReset sends it as the first
    // argument of forgetPassword.
    val account = remember { mutableStateOf("") }

    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }

    // One flag serves both password fields, so either eye icon shows or hides both at once.
    val passwordVisible = remember { mutableStateOf(false) }

    // Seconds left before another code may be requested; 0 means idle and enables the send button.
    val (countdown, setCountdown) = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    // The stored user until the fetch started in onResume answers; the code goes to its phone.
    val userInfo = userViewModel.userLiveData.observeAsState(LoginUtils.getUserInfo()).value
    // Keyed on userInfo, so when the fetched user replaces the stored one, the phone state is
    // rebuilt with the new number; a null user gives an empty string, which requestSmsCode
    // rejects.
    val phone = remember(userInfo) { mutableStateOf(userInfo?.phone_number ?: "") }

    AGBack(
        title = ResourceIds.forgotPasswordTitle,
        content = {
            ScreenContent(
                countdown = countdown,
                info = userInfo,
                context = context,
                model = viewModel,
                phone = phone,
                account = account,
                password = password,
                confirmPassword = confirmPassword,
                passwordVisible = passwordVisible,
                setCountdown = setCountdown,
                activity = activity,
            )
        }
    )
}

/**
 * Every value shown comes in as a parameter, and every edit is written back through the passed
 * MutableState objects or setCountdown.
 */
@Composable
private fun ScreenContent(
    countdown: Int,
    info: AGV2UserInfo?,
    context: android.content.Context,
    model: ForgotPasswordViewModel,
    phone: MutableState<String>,
    account: MutableState<String>,
    password: MutableState<String>,
    confirmPassword: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
    setCountdown: (Int) -> Unit,
    activity: Activity,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        // With no user info the area code and phone row is left out, but the send button still
        // shows, and requestSmsCode then finds an empty phone.
        if (info != null) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = info.area_code, color = MaterialTheme.colorScheme.secondary)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = info.phone_number,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Verification code with countdown button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Stores whatever text arrives; the number keyboard type only picks the soft keyboard,
            // so the length check in submitReset is the only check on this value.
            OutlinedTextField(
                value = getAccount(account),
                onValueChange = { onAccountEdited(account, it) },
                modifier = Modifier.weight(1f),
                label = { Text(text = "Verification code") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // Disabled and drawn at half alpha while countdown is above 0; the label switches
            // between the remaining seconds and the request text.
            Button(
                onClick = { requestSmsCode(context, model, phone, setCountdown) },
                modifier = Modifier.padding(start = 10.dp),
                enabled = countdown == 0,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (countdown == 0) ThemeColors.primary() else ThemeColors.primary().copy(alpha = 0.5f),
                    contentColor = Color.Gray
                )
            ) {
                ResendButtonLabel(countdown, context).drawLabel()
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Set new password
        OutlinedTextField(
            value = getPassword(password),
            onValueChange = { onPasswordEdited(password, it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "New password") },
            visualTransformation = if (isPasswordVisible(passwordVisible)) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                PasswordVisibilityToggle(passwordVisible).drawVisibilityToggle()
            }
        )

        // The confirm field below reads the same passwordVisible flag as the field above, through
        // a separate toggle class.
        Spacer(modifier = Modifier.height(8.dp))

        // Confirm password
        OutlinedTextField(
            value = getConfirmPassword(confirmPassword),
            onValueChange = { onPasswordEdited(confirmPassword, it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "Confirm password") },
            visualTransformation = if (isPasswordVisible(passwordVisible)) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                ConfirmVisibilityToggle(passwordVisible).drawConfirmToggle()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(ResourceIds.forgotPasswordTip), style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(16.dp))

        // Only the code and the new password reach the view model; the confirm field is used just
        // for the local match check.
        Button(
            onClick = { submitReset(model, account, password, confirmPassword, activity) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "Reset password")
        }
    }
}

/**
 * Example: a phone of "" or "12a" gives null from toLongOrNull and shows the invalid-number toast;
 * a digits-only phone passes unless it equals the one value checked next. The request carries the
 * type "login" and the view model's current areaCode, and the countdown starts from the callback
 * handed to getSms, not here.
 */
private fun requestSmsCode(
    context: android.content.Context,
    model: ForgotPasswordViewModel,
    phone: MutableState<String>,
    setCountdown: (Int) -> Unit
) {
    if (getPhone(phone).toLongOrNull() == null) {
        ToastUtils.showText(context.getString(ResourceIds.invalidPhoneNumber))
        return
    }
    if (getPhone(phone) == "10000000000") {
        ToastUtils.showText(context.getString(ResourceIds.reservedPhoneNumber))
        return
    }
    model.getSms(getPhone(phone), model.areaCode.value, "login") {
        startCountdown(context, model, setCountdown)
    }
}

/**
 * Passes 60 as the starting count; each tick value goes to setCountdown, and onFinish sets the
 * count back to 0, which re-enables the send button. Tick timing comes from the view model.
 */
private fun startCountdown(
    context: android.content.Context,
    model: ForgotPasswordViewModel,
    setCountdown: (Int) -> Unit
) {
    ToastUtils.showText(context.getString(ResourceIds.smsCodeSent))
    model.countDownCoroutines(
        60,
        { invokeCallback(setCountdown, it) },
        onFinish = { resetCountdown(setCountdown) }
    )
}

private fun onPasswordEdited(password: MutableState<String>, it: String) {
    setPassword(password, it)
}

private fun invokeCallback(setCountdown: (Int) -> Unit, value: Int) {
    setCountdown(value)
}

private fun resetCountdown(setCountdown: (Int) -> Unit) {
    setCountdown(0)
}

/**
 * The checks run in order, and the first failure returns: mismatch, then a code shorter than 4,
 * then a password shorter than 6. Example: code "1234" with password and confirm "abc12" passes
 * the first two checks and fails the third, showing the same toast as a short code.
 */
private fun submitReset(
    model: ForgotPasswordViewModel,
    account: MutableState<String>,
    password: MutableState<String>,
    confirmPassword: MutableState<String>,
    activity: Activity
) {
    if (getPassword(password) != getConfirmPassword(confirmPassword)) {
        ToastUtils.show(ResourceIds.passwordsDoNotMatch)
        return
    }
    if (getAccount(account).length < 4) {
        ToastUtils.show(ResourceIds.invalidCodeOrPassword)
        return
    }
    if (getPassword(password).length < 6) {
        ToastUtils.show(ResourceIds.invalidCodeOrPassword)
        return
    }
    model.forgetPassword(getAccount(account), getPassword(password)) {
        finishAfterReset(activity)
    }
}

/**
 * Runs as forgetPassword's callback; it shows the success toast, then finish() closes the activity
 * and this screen with it.
 */
private fun finishAfterReset(activity: Activity) {
    ToastUtils.show(ResourceIds.passwordResetSuccess)
    activity.finish()
}

private fun onAccountEdited(account: MutableState<String>, it: String) {
    setAccount(account, it)
}

private fun getConfirmPassword(confirmPassword: MutableState<String>) = readConfirmText(confirmPassword)

private fun getPhone(phone: MutableState<String>) = readPhoneText(phone)

private fun readConfirmText(state: MutableState<String>) = state.value

private fun readPhoneText(state: MutableState<String>) = state.value

/**
 * Internal rather than private so the two toggle classes in this package can flip the shared flag.
 */
internal fun setPasswordVisible(state: MutableState<Boolean>, value: Boolean) {
    writeRememberFlag(state, value)
}

private fun readRememberFlag(state: MutableState<Boolean>) = state.value

private fun writeRememberFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun isPasswordVisible(passwordVisible: MutableState<Boolean>) =
    readRememberFlag(passwordVisible)

/**
 * These read and write helpers go straight to state.value with no validation; each write makes
 * Compose recompose whatever read that state.
 */
private fun readAccountText(state: MutableState<String>) = state.value

private fun writeAccountText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setAccount(account: MutableState<String>, value: String) {
    writeAccountText(account, value)
}

private fun readPasswordText(state: MutableState<String>) = state.value

private fun writePasswordText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setPassword(password: MutableState<String>, value: String) {
    writePasswordText(password, value)
}

private fun getAccount(account: MutableState<String>) = readAccountText(account)

private fun getPassword(password: MutableState<String>) = readPasswordText(password)
