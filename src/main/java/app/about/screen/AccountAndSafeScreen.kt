/*
 * Shows an account and security settings list under an AGBack titled frame. The screen holds the
 * user info in Compose state, starting from the cached copy and replacing it once with fetched
 * data. Each change recomposes the LazyColumn, which rebuilds the rows through buildAccountItems.
 * Phone, email and password rows appear only when the matching field is non-empty. The
 * delete-account and youth-mode rows always appear. Most rows start an activity. Deletion goes
 * through a confirmation dialog, then a loading state and the view model's request, and on success
 * ends with logout and finishing the activity.
 */
package app.about.screen

import activity.ui.item.AboutBeanItem
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.resources.IconResources
import app.resources.ResourceIds
import app.resources.ValueResources
import app.vip.dialog.ConfirmDialog
import com.norbelia.total.activity.AGModifyEmailActivity
import com.norbelia.total.activity.AGModifyPhoneActivity
import com.norbelia.total.activity.ForgotPasswordActivity
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import ui.login.AGBack

@Composable
fun AccountAndSafeScreen(
    viewModel: AccountAndSafeViewModel,
    userViewModel: AGUserViewModel,
    activity: AGBaseActivity,
) {

    // Starts from the cached user; the fetched info replaces it once it arrives
    var mAGV2UserInfo: AGV2UserInfo? by remember {
        mutableStateOf(LoginUtils.getUserInfo())
    }

    // Fetched once when the screen is first shown.
    LaunchedEffect(Unit) {
        // Writing the result into the state variable triggers recomposition, so the list is
        // rebuilt from the fetched info.
        userViewModel.getUserInfo { data ->
            mAGV2UserInfo = data
        }
    }

    AGBack(
        ResourceIds.accountAndSafeTitle,
        content = {
            LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                // Passing the LazyColumn receiver as `this` lets the helper add items directly.
                // The row list is rebuilt on every recomposition of this content.
                buildAccountItems(mAGV2UserInfo, activity, viewModel, this)
            }
        }
    )


}

private fun buildAccountItems(
    userInfo: AGV2UserInfo?,
    baseActivity: AGBaseActivity,
    accountAndSafeViewModel: AccountAndSafeViewModel,
    scope: LazyListScope,
) {
    // The order of the adds fixes the display order: phone, email, password, delete account, youth
    // mode. For example, a user with only an email shows three rows: modify email, delete account,
    // youth mode.
    val aboutBeans = mutableListOf<AGAboutBean>()

    // A null userInfo or a null phone both collapse to "", which hides the row. The email and
    // password fields are handled the same way.
    val phoneNumber = userInfo?.phone_number ?: ""
    if (phoneNumber.isNotEmpty()) {
        aboutBeans.add(
            AGAboutBean(
                baseActivity.getString(ResourceIds.modifyPhone),
                ValueResources.phoneIcon,
                onClick = {
                    navigateToModifyPhone(baseActivity)
                },

                )
        )
    }

    val email = userInfo?.email ?: ""
    if (email.isNotEmpty()) {
        aboutBeans.add(
            AGAboutBean(
                baseActivity.getString(ResourceIds.modifyEmail),
                ValueResources.emailIcon,
                onClick = {
                    navigateToModifyEmail(baseActivity)
                },

                )
        )
    }

    val password = userInfo?.password ?: ""
    // The password is already non-null here, so this check matches isNotEmpty. The row opens the
    // forgot-password screen, not a change-password one.
    if (!TextUtils.isEmpty(password)) {
        aboutBeans.add(
            AGAboutBean(
                baseActivity.getString(ResourceIds.forgotPassword),
                ValueResources.passwordIcon,
                onClick = {
                    navigateToForgotPassword(baseActivity)
                },

                )
        )
    }

    aboutBeans.add(
        AGAboutBean(
            baseActivity.getString(ResourceIds.deleteAccount),
            IconResources.deleteAccountIcon,
            onClick = {
                confirmDeleteAccount(baseActivity, accountAndSafeViewModel)
            },

            )
    )

    aboutBeans.add(
        AGAboutBean(baseActivity.getString(ResourceIds.youthMode),
            IconResources.youthModeIcon,
            onClick = {
                navigateToYouthMod(baseActivity)
            })
    )

    // Rows are emitted by index count with no keys, so Compose identifies each row only by its
    // position.
    scope.items(aboutBeans.size) { index ->
        AboutBeanItem(aboutBean = aboutBeans[index])
    }


}

private fun navigateToModifyPhone(baseActivity: AGBaseActivity) {
    baseActivity.startActivity(Intent(baseActivity, AGModifyPhoneActivity::class.java))
}

private fun navigateToModifyEmail(baseActivity: AGBaseActivity) {
    baseActivity.startActivity(Intent(baseActivity, AGModifyEmailActivity::class.java))
}

private fun navigateToForgotPassword(baseActivity: AGBaseActivity) {
    baseActivity.startActivity(Intent(baseActivity, ForgotPasswordActivity::class.java))
}

private fun confirmDeleteAccount(
    baseActivity: AGBaseActivity, accountAndSafeViewModel: AccountAndSafeViewModel
) {
    // performDeleteAccount is passed as the dialog's callback rather than called directly, so no
    // request starts when the row is tapped.
    ConfirmDialog.show(baseActivity) {
        performDeleteAccount(baseActivity, accountAndSafeViewModel)
    }
}

private fun performDeleteAccount(
    baseActivity: AGBaseActivity, accountAndSafeViewModel: AccountAndSafeViewModel
) {
    // The loading indicator is shown before the request. Both the success and failure handlers
    // dismiss it.
    baseActivity.showLoading()
    accountAndSafeViewModel.deleteAccount(
        onSuccess = {
            onDeleteAccountSuccess(baseActivity)
        },
        onFail = {
            onDeleteAccountFailure(baseActivity)
        },
    
        )
}

private fun onDeleteAccountSuccess(baseActivity: AGBaseActivity) {
    baseActivity.dismissLoading()
    // The local session is logged out before the activity finishes, once the server reports
    // success.
    LoginUtils.logout()
    baseActivity.finish()
}

private fun onDeleteAccountFailure(baseActivity: AGBaseActivity) {
    // Failure only dismisses the loading indicator. No message is shown and the screen stays open.
    baseActivity.dismissLoading()
}

private fun navigateToYouthMod(baseActivity: AGBaseActivity) {
    baseActivity.startActivity(Intent(baseActivity, YouthModActivity::class.java))
}
