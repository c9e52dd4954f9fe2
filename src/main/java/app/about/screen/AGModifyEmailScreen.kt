/*
 * Lets the user replace their account email in two steps: request a verification code for a typed
 * address, then submit that address with the code. The typed email, the code and a codeSent flag
 * live in remembered local state, while the modification state, current user info and resend
 * countdown come from the view model's flows. Button clicks call into the view model, and a
 * LaunchedEffect watching the modification state turns each state into a toast plus a follow-up
 * action: revealing the code field, refreshing user info before closing, or resetting after an
 * error.
 */
package app.about.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ModificationState
import resources.R
import ui.login.AGBack
import toast.ToastUtils

/**
 * The screen never writes view model state directly; it only calls sendEmailCode, modifyEmail and
 * resetModificationState and reacts to what the flows emit.
 */
@Composable
fun AGModifyEmailScreen(
    viewModel: AGModifyEmailViewModel,
    userInfoViewModel: AGUserViewModel,
    onFinish: () -> Unit
) {
    var email by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    val modificationState by viewModel.modificationState.collectAsState()
    val userInfo by viewModel.userInfo.collectAsState()
    val countdown by viewModel.countdown.collectAsState()
    // Only ever set to true here, so once the code section appears it stays for as long as this
    // composition lives, even if the email is edited afterwards.
    var codeSent by remember { mutableStateOf(false) }

    // Keyed on the state value, so the block reruns each time a different state arrives, and
    // Compose cancels any run still in progress.
    LaunchedEffect(modificationState) {
        when (modificationState) {
            is ModificationState.CodeSent -> {
                codeSent = true
                ToastUtils.showResource(R.string.verification_code_sent)
            }
            is ModificationState.Success -> {
                ToastUtils.showResource(R.string.email_modified)
                // onFinish is called only from the getUserInfo callback, so the screen closes
                // after the refresh is requested rather than straight after the success toast.
                userInfoViewModel.getUserInfo {
                    onFinish()
                }
            }
            is ModificationState.Error -> {
                // A delegated local property cannot be smart cast, so the Error subtype is cast
                // explicitly to read its resource id.
                ToastUtils.showResource((modificationState as ModificationState.Error).messageId)
                // Called after the toast, so the screen leaves the error state once the message
                // has been shown.
                viewModel.resetModificationState()
            }
            is ModificationState.ErrorStrMsg -> {
                ToastUtils.showMessage((modificationState as ModificationState.ErrorStrMsg).message)
                viewModel.resetModificationState()
            }
            else -> {}
        }
    }

    AGBack(
        title = R.string.modify_email
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The current email block is left out while userInfo is null, and a null email inside
            // it shows as empty text.
            userInfo?.let {
                Text(
                    text = stringResource(R.string.current_email),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = it.email ?: "",
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 20.sp
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            OutlinedTextField(
                value = email,
                onValueChange = {
                    email = it
                },
                modifier = Modifier
                    .fillMaxWidth(),
                label = { Text("Email") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Shown for any non-blank input; no format check is made before the code is requested.
            AnimatedVisibility(visible = email.isNotBlank()) {
                Button(
                    onClick = { viewModel.sendEmailCode(email) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = countdown == 0 && modificationState !is ModificationState.Loading
                ) {
                    Text(
                        text = if (countdown > 0) {
                            stringResource(
                                R.string.resend_countdown,
                                countdown
                            )
                        } else {
                            stringResource(R.string.send_verification_code)
                        }
                    )
                }
            }

            AnimatedVisibility(visible = codeSent) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(8.dp))

                    OutlinedTextField(
                        value = code,
                        onValueChange = { code = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Verification code") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Passes the email field's current value along with the entered code.
                    Button(
                        onClick = { viewModel.modifyEmail(email, code) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = modificationState !is ModificationState.Loading
                    ) {
                        Text(text = stringResource(R.string.modify_email), fontSize = 16.sp)
                    }
                }
            }

            // Shown below the fields while loading, during which both buttons are disabled.
            if (modificationState is ModificationState.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
        }
    }
}
