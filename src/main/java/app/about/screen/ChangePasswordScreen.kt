/*
 * ChangePasswordScreen fills NewPasswordForm with ChangePasswordComposables' labels and a submit
 * action that calls changePassword. That action passes a callback which shows a toast and finishes
 * the activity. NewPasswordForm holds its own state: the two texts and one visibility flag. It
 * checks them only when the button is pressed, so typing never shows an error.
 */
package app.about.screen

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.resources.R
import app.resources.ResourceIds
import com.norbelia.total.viewmodel.AGChangePasswordViewModel
import toast.ToastUtils
import ui.login.AGBack

/** Change password: the new password twice; on success the screen closes. */
@Composable
fun ChangePasswordScreen(changePasswordViewModel: AGChangePasswordViewModel, context: Activity) {
    NewPasswordForm(
        R.string.change_password,
        ChangePasswordComposables.titleLambda,
        ChangePasswordComposables.labelLambda,
        ChangePasswordComposables.buttonLambda,
    ) { password ->
        changePasswordViewModel.changePassword(password) {
            ToastUtils.show(ResourceIds.modifySuccess)
            context.finish()
        }
    }
}

/**
 * A new password and its confirmation, shared by the change and set screens. onSubmit gets the
 * password only when both fields match and it has at least 6 characters.
 */
@Composable
internal fun NewPasswordForm(
    title: Int,
    passwordLabel: @Composable () -> Unit,
    confirmLabel: @Composable () -> Unit,
    buttonContent: @Composable RowScope.() -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Plain remember is used, so the typed text survives recomposition but not activity
    // recreation.
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    // One flag serves both fields; it starts false, so both fields begin masked.
    val visible = remember { mutableStateOf(false) }
    // Both fields share this transformation, so they are always masked or shown together.
    val transformation = if (isPasswordVisible(visible)) VisualTransformation.None else PasswordVisualTransformation()
    AGBack(title = title) {
        Column(modifier = Modifier.padding(16.dp)) {
            // This field's trailing icon gets the same visible holder that decides the
            // transformation, and so does the confirm field's icon.
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = passwordLabel,
                visualTransformation = transformation,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                trailingIcon = { PasswordVisibilityToggle(visible).drawVisibilityToggle() },
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = confirm.value,
                onValueChange = { confirm.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = confirmLabel,
                visualTransformation = transformation,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                trailingIcon = { ConfirmVisibilityToggle(visible).drawConfirmToggle() },
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Nothing is trimmed before the checks, so leading or trailing spaces count toward the
            // length and must match.
            Button(
                onClick = {
                    when {
                        // The checks run in order and stop at the first hit. abc against abd shows
                        // the mismatch toast, abc twice shows the too-short toast, and abcdef
                        // twice is submitted.
                        password.value != confirm.value -> ToastUtils.show(ResourceIds.passwordsDoNotMatch)
                        // Length counts UTF-16 chars, so any six chars pass, spaces included.
                        password.value.length < 6 -> ToastUtils.show(com.norbelia.bookkeeping.R.string.password_too_short)
                        else -> onSubmit(password.value)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                content = buttonContent,
            )
        }
    }
}
