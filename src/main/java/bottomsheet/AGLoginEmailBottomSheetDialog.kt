/*
 * Shows an email login form in a Compose bottom sheet. The form's state lives here in remembered
 * variables (email seeded from LoginUtils.getEmail()) and is handed to LoginFormContent with
 * setters, along with this fragment. On first composition an effect requests focus, shows the
 * keyboard and expands the sheet. onCreate sets the theme before onCreateDialog builds the dialog
 * with resize soft-input mode.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.activityViewModels
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGLoginEmailViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import base.BaseBottomSheetFragment
import app.resources.StyleResources
import androidx.compose.runtime.Composable

/**
 * Bottom-sheet login form; the host supplies onLoginSuccess when it builds the dialog (a sheet the
 * system recreates has none).
 */
class AGLoginEmailBottomSheetDialog(
    val onLoginSuccess: () -> Unit = {}
) : BaseBottomSheetFragment() {

    // Scoped to the host activity, so this fragment and others of that activity share one
    // instance.
    private val viewModel by activityViewModels<AGLoginEmailViewModel>()

    // The getter builds a new lambda on each read, but remember keeps the values across
    // recompositions of the same composition.
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = {

            var email by remember { mutableStateOf(LoginUtils.getEmail()) }
            var password by remember { mutableStateOf("") }
            var verificationCode by remember { mutableStateOf("") }
            var countdown by remember { mutableStateOf(0) }
            var mode by remember { mutableStateOf(LoginMode.LOGIN) }
            var agreePrivacy by remember { mutableStateOf(false) }
            val context = LocalContext.current
            var passwordVisible by remember { mutableStateOf(false) }
            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current

            LazyColumn {
                item {
                    // Each value goes down with a setter that writes back here, so a change
                    // recomposes the form with the new value.
                    LoginFormContent(
                        mode,
                        focusRequester,
                        email,
                        onEmailChange = { email = it },
                        password,
                        onPasswordChange = { password = it },
                        verificationCode,
                        onVerificationCodeChange = { verificationCode = it },
                        countdown,
                        onCountdownChange = { countdown = it },
                        agreePrivacy,
                        onAgreePrivacyChange = { agreePrivacy = it },
                        passwordVisible,
                        onPasswordVisibleChange = { passwordVisible = it },
                        onModeChange = { mode = it },
                        this@AGLoginEmailBottomSheetDialog
                    )
                }
            }

            LaunchedEffect(Unit) {
                // Runs once, when this content enters composition.
                focusRequester.requestFocus()
                keyboardController?.show()
                // Assumes the base class builds a BottomSheetDialog; any other dialog type makes
                // this cast throw. Expanding shows the whole form instead of the collapsed peek
                // height.
                val dialog = dialog as BottomSheetDialog
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because the dialog takes its theme when it is created.
        setStyle(
            STYLE_NORMAL,
            StyleResources.bottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set on both the activity and dialog windows so the keyboard resizes the layout rather
        // than covering the fields.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        (dialog?.window)?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return dialog
    }

}
