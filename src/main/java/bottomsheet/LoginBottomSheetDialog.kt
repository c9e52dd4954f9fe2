/*
 * Shows a phone-number sign-in form in a bottom sheet, supplied as the bottomContent override of
 * BaseBottomSheetFragment. The fragment lifecycle brackets the form: onCreate loads
 * CountryRepository and sets the dialog style, onCreateDialog makes both windows resize for the
 * keyboard, and onDestroy releases the repository. Inside the composable, remembered state holds
 * the typed phone number, the second field's text, a PASSWORD or EMAIL mode, a masking flag, a
 * resend countdown and policy consent. The area code lives in the activity-scoped
 * AGLoginViewModel: the country picker writes it, and both the code button label and the register
 * call read it. On first composition the sheet focuses the phone field, shows the keyboard and
 * expands.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import base.BaseBottomSheetFragment
import com.norbelia.bookkeeping.R
import com.norbelia.total.country.CountryRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.resources.ExtraResourceIds
import app.resources.ResourceIds
import app.theme.ThemeColors
import org.json.JSONException
import java.io.IOException
import kotlinx.coroutines.delay
import toast.ToastUtils

/**
 * Bottom sheet for signing in with a phone number plus a password or code field. onLoginSuccess is
 * only invoked as the callback passed to register; a sheet the system recreates has none.
 */
class LoginBottomSheetDialog(val onLoginSuccess: () -> Unit = {}) :
    BaseBottomSheetFragment() {

    // Scoped to the host activity, so the area code and any other view model state outlive this
    // sheet and are shared with other fragments of that activity that use the same view model.
    val loginViewModel: AGLoginViewModel by activityViewModels()

    // All form state below is remembered in composition, so it starts fresh each time the sheet is
    // shown; only the view model area code carries over.
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {
            // Guards against opening the country code dialog twice
            var countryDialogVisible by remember { mutableStateOf(false) }
            Column {
                val (areaCode, setAreaCode) = remember { mutableStateOf(LoginUtils.defaultAreaCode) }

                // Remaining seconds of the resend lock; 0 means the verification button is
                // enabled.
                val (resendTime, setResendTime) = remember { mutableStateOf(0) }
                // Keyed on resendTime, so each decrement restarts the effect: 60 waits one second
                // and becomes 59, and so on, until 0 is reached about 60 seconds later and the
                // guard stops the loop.
                LaunchedEffect(resendTime) {
                    if (resendTime > 0) { delay(1000); setResendTime(resendTime - 1) }
                }

                // Kept exactly as typed; nothing here trims or validates it before it goes to
                // checkAccount or register.
                val (phoneNumber, setPhoneNumber) = remember { mutableStateOf("") }
                val (code, setCode) = remember { mutableStateOf("") }
                // Starts as PASSWORD and picks the placeholder, the leading icon and whether the
                // verification and register buttons do anything; switching modes keeps the typed
                // text.
                val (pswEdit, setPswEdit) = remember { mutableStateOf(LoginType.PASSWORD) }


                // False keeps the second field masked with PasswordVisualTransformation in either
                // mode; tapping the leading icon flips it.
                val (pswVisible, setPswVisible) = remember {
                    mutableStateOf(false)
                }
                val context = LocalContext.current


                // Attached to the phone field and used by the one-time effect at the end to focus
                // it when the sheet opens.
                val phoneNumberRequester = remember { FocusRequester() }

                // Can be null when no keyboard controller is available, hence the safe calls on
                // hide and show.
                val keyboardController = LocalSoftwareKeyboardController.current

                val codeRequester = remember { FocusRequester() }

                // Must be true before the register button sends anything; only the checkbox
                // changes it.
                var agreePolicy by remember {
                    mutableStateOf(false)
                }
                // All rows sit in one item, so the whole form scrolls as a single block if it does
                // not fit.
                LazyColumn {
                    item {
                        // The phone field fills this fixed 44 dp box rather than sizing itself.
                        Box(modifier = Modifier.height(44.dp)) {
                            TextField(
                                textStyle = TextStyle(fontSize = 14.sp),
                                value = phoneNumber, onValueChange = {
                                    setPhoneNumber(it)
                                },
                                modifier = Modifier
                                    .focusable()
                                    .focusRequester(phoneNumberRequester)
                                    .fillMaxSize(),
                                placeholder = { Text(text = stringResource(ResourceIds.resourceIdM9)) },
                                maxLines = 1,
                                leadingIcon = {
                                    OutlinedButton(onClick = {
                                        if (!countryDialogVisible) {
                                            // Set before the dialog is built and cleared only by
                                            // the dismiss listener, so picking a country and
                                            // cancelling both let the picker open again.
                                            countryDialogVisible = true
                                            // A new adapter is made per opening and filled from
                                            // CountryRepository.countriesCode as it stands at tap
                                            // time.
                                            val adapter = CountryCodeAdapter(requireContext())
                                            // 更新数据集
                                            adapter.updateData(CountryRepository.countriesCode)
                                            // Tapping row which looks up that adapter item; a null
                                            // item leaves the current code unchanged.
                                            MaterialAlertDialogBuilder(
                                                requireContext(),
                                                ExtraResourceIds.extraResourceIdC
                                            ).setAdapter(
                                                adapter
                                            ) { dialog, which ->
                                                adapter.getItem(which)?.let { countryCode ->
                                                    setAreaCode(countryCode.code)
                                                    // The view model value is what the button label
                                                    // shows and what register sends; the local areaCode
                                                    // state is updated alongside it.
                                                    this@LoginBottomSheetDialog.loginViewModel.areaCode.value =
                                                        countryCode.code
                                                }
                                            }.setOnDismissListener {
                                                countryDialogVisible = false
                                            }.show()
                                        }
                                    }, modifier = Modifier
                                        .width(100.dp) // 设置宽度
                                        .padding(horizontal = 8.dp) // 设置水平内边距
                                    ) {
                                        // Prefixes the stored code with a plus sign, so a code of
                                        // 1 reads +1.
                                        Text(
                                            text = "+" + this@LoginBottomSheetDialog.loginViewModel.areaCode.value,
                                            color = ThemeColors.buttonTextColor(),
                                            fontSize = 18.sp
                                        )
                                    }

                                },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                            )
                        }
                        Row {
                            // Shared by both modes; weight 1f gives this field the width the
                            // verification button leaves, and its text is masked unless pswVisible
                            // is true.
                            TextField(

                                textStyle = TextStyle(fontSize = 14.sp),
                                value = code, onValueChange = {
                                    setCode(it)
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(top = 10.dp)
                                    .focusable()
                                    .focusRequester(codeRequester)
                                    .fillMaxSize(),
                                placeholder = {
                                    Text(
                                        text = stringResource(
                                            if (pswEdit == LoginType.PASSWORD) {
                                                ResourceIds.resourceIdM1
                                            } else {
                                                ResourceIds.resourceIdM5
                                            }
                                        )
                                    )
                                },
                                maxLines = 1,
                                leadingIcon = {
                                    val icon = if (pswEdit == LoginType.PASSWORD) {
                                        // The leading icon shows the current mode, but tapping it
                                        // toggles masking, not the mode.
                                        Icons.Default.Lock
                                    } else {
                                        Icons.Default.Email
                                    }
                                    IconButton(onClick = {
                                        setPswVisible(!pswVisible)
                                    }) {
                                        Icon(
                                            imageVector = icon,
                                            contentDescription = ""
                                        )
                                    }
                                },
                                visualTransformation = if (pswVisible) VisualTransformation.None else PasswordVisualTransformation(),
                                trailingIcon = {
                                    if (pswEdit == LoginType.PASSWORD) {
                                        // The trailing button always shows the other mode's icon
                                        // and switches to it: Email while in PASSWORD mode, Lock
                                        // while in EMAIL mode.
                                        IconButton(onClick = {
                                            setPswEdit(LoginType.EMAIL)
                                        }) {
                                            Icon(
                                                imageVector = Icons.Default.Email,
                                                contentDescription = ""
                                            )
                                        }
                                    } else {
                                        IconButton(onClick = {
                                            setPswEdit(LoginType.PASSWORD)
                                        }) {
                                            Icon(
                                                imageVector = Icons.Default.Lock,
                                                contentDescription = ""
                                            )
                                        }
                                    }

                                },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                            )

                            // Keeps the verification button to the right of the field, centred
                            // vertically in the row.
                            Box(
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .align(Alignment.CenterVertically)
                            )

                            {
                                // In PASSWORD mode a successful checkAccount sets resendTime to
                                // 60, which disables the button and shows "60 s" counting down to
                                // 0. onError sets it back to 0. In EMAIL mode the click does
                                // nothing.
                                Button(

                                    enabled = resendTime == 0,
                                    onClick = {
                                        if (pswEdit == LoginType.PASSWORD) {
                                            // Called with the phone number alone; the countdown
                                            // starts only when checkAccount invokes onOk.
                                            loginViewModel.checkAccount(
                                                phoneNumber,
                                                onOk = {
                                                    setResendTime(60)

                                                },
                                                onError = {
                                                    setResendTime(0)
                                                })
                                        }
                                    }
                                ) {
                                    // While counting it shows the seconds left, such as 7 s when
                                    // resendTime is 7; at 0 it shows the resource string instead.
                                    Text(
                                        text = if (resendTime > 0) {
                                            "${resendTime} s"
                                        } else {
                                            // Uses the fragment's getString, which needs the
                                            // fragment attached to a context while this composes.
                                            getString(ResourceIds.resourceIdLowerN7)
                                        },
                                        color = ThemeColors.buttonTextColor(),
                                        fontSize = 18.sp
                                    )
                                }
                            }
                        }
                        // Centres the lone consent checkbox across the full width.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Checkbox(modifier = Modifier.align(Alignment.CenterVertically),
                                checked = agreePolicy,
                                onCheckedChange = {
                                    agreePolicy = it
                                })
                        }

                        // The keyboard is hidden before the request. Only PASSWORD mode calls
                        // register, once the policy is agreed to, with the second field's text
                        // and the view model's area code.
                        Button(
                            onClick = {
                                keyboardController?.hide()
                                if (!agreePolicy) {
                                    // Without consent a toast asks for it and nothing is sent,
                                    // whatever the mode.
                                    ToastUtils.showRes(R.string.agree_privacy_first)
                                } else if (pswEdit == LoginType.PASSWORD) {
                                    // onLoginSuccess is wrapped in a new lambda, so it runs only
                                    // when register invokes its last argument; no other path here
                                    // calls it.
                                    loginViewModel.register(
                                        phoneNumber, code, this@LoginBottomSheetDialog.loginViewModel.areaCode.value,
                                        { onLoginSuccess() }
                                    )
                                }


                            },
                            shape = MaterialTheme.shapes.medium,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp)
                                .padding(top = 20.dp)
                                .height(48.dp)
                        ) {
                            Text(text = stringResource(ResourceIds.aglogin_registers))
                        }
                        // The 46 dp spacer keeps the register button clear of the sheet's lower
                        // edge.
                        Spacer(modifier = Modifier.height(46.dp))
                    }
                }
                // Keyed on Unit, so it runs once when this content enters composition, not on
                // recomposition. The cast assumes the base class creates a BottomSheetDialog and
                // throws otherwise; STATE_EXPANDED opens the sheet fully rather than at its peek
                // height.
                LaunchedEffect(key1 = Unit, block = {
                    //打开键盘
                    phoneNumberRequester.requestFocus()
                    keyboardController?.show()
                    (this@LoginBottomSheetDialog.dialog as BottomSheetDialog).behavior.state =
                        BottomSheetBehavior.STATE_EXPANDED
                })
            }
        }

    // Runs before any composition, so the country list has been loaded before the picker can be
    // opened.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read and parse failures are only printed; the sheet still opens and the picker shows
        // whatever CountryRepository then holds.
        try {
            CountryRepository.load(requireContext())
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Called in onCreate, before the dialog exists, because DialogFragment applies its style
        // when it creates the dialog.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            ExtraResourceIds.extraResourceIdC
        )
    }


    // Both the activity window and the dialog window are set to adjust-resize, so the sheet is
    // laid out above the soft keyboard rather than under it.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    // Releases the repository loaded in onCreate before the base teardown; a later sheet loads it
    // again in its own onCreate.
    override fun onDestroy() {
        CountryRepository.release()
        super.onDestroy()
    }
}
