package app.about.screen

import android.app.Activity
import androidx.compose.runtime.Composable
import app.resources.R
import com.norbelia.total.viewmodel.AGSetPasswordViewModel
import toast.ToastUtils

/** Set password, for an account without one: the password twice; on success the screen closes. */
@Composable
fun SetPasswordScreen(viewModel: AGSetPasswordViewModel, activity: Activity) {
    NewPasswordForm(
        R.string.set_password,
        SetPasswordComposables.titleLambda,
        SetPasswordComposables.labelLambda,
        SetPasswordComposables.buttonLambda,
    ) { password ->
        viewModel.setPassword(password) {
            ToastUtils.show(com.norbelia.bookkeeping.R.string.password_set_success)
            activity.finish()
        }
    }
}
