/*
 * Binds a phone to the current account: the user types a phone, requests a code through
 * checkAccount, then sends phone and code to bindPhone. On bindPhone's callback it calls
 * onBindSuccess, a no-op by default, and closes. Phone, code and codeSent live in remembered
 * Compose state, so they start empty each time the sheet composes afresh.
 */
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.resources.Strings
import base.BaseBottomSheetFragment
import com.norbelia.total.viewmodel.AGLoginViewModel
import toast.ToastUtils

/** Binds a phone to the signed-in user: the phone, the code sent to it, the confirm button. */
class BindPhoneBottomSheet(val onBindSuccess: () -> Unit = {}) : BaseBottomSheetFragment() {

    // Shared with the host activity through activityViewModels, so it is the same AGLoginViewModel
    // instance other fragments of that activity get.
    private val loginViewModel: AGLoginViewModel by activityViewModels()

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            val (phone, setPhone) = remember { mutableStateOf("") }
            val (code, setCode) = remember { mutableStateOf("") }
            val (codeSent, setCodeSent) = remember { mutableStateOf(false) }
            TextField(
                value = phone,
                onValueChange = setPhone,
                modifier = Modifier.fillMaxWidth(),
                label = BindPhoneBottomSheetSingletons.phoneFieldLabel,
                placeholder = BindPhoneBottomSheetSingletons.phoneFieldPlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the code field fill the space beside the button.
                TextField(
                    value = code,
                    onValueChange = setCode,
                    modifier = Modifier.weight(1f),
                    label = BindPhoneBottomSheetSingletons.secondFieldLabel,
                    placeholder = BindPhoneBottomSheetSingletons.secondFieldPlaceholder,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                // Disabled while codeSent is true; checkAccount's first lambda sets it and toasts
                // code_sent, its second clears it so the user can try again.
                Button(enabled = !codeSent, modifier = Modifier.padding(start = 10.dp), onClick = {
                    loginViewModel.checkAccount(phone, {
                        setCodeSent(true)
                        ToastUtils.showRes(Strings.code_sent)
                    }) { setCodeSent(false) }
                }) {
                    Text(stringResource(Strings.get_verification_code))
                }
            }
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                onClick = {
                    loginViewModel.bindPhone(phone, code) {
                        // Unlike BindBottomSheetDialog, no area code is sent; bindPhone gets the
                        // phone and code exactly as typed.
                        onBindSuccess()
                        dismiss()
                    }
                },
                content = BindPhoneBottomSheetSingletons.confirmButtonContent
            )
        }
}
