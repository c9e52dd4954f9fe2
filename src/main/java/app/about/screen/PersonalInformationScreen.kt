/*
 * Shows the signed-in user's profile from AGUserViewModel.userLiveData as five rows, for avatar,
 * nickname, phone, email and password, with a divider between each. Each row's click goes to a
 * private handler in this file. The avatar and nickname handlers hand the work to the view model.
 * The phone and email handlers open an agreement bottom sheet and then ask the view model to fetch
 * the user info again. The password handler starts an activity. The screen observes LiveData, so
 * every new user value recomposes the rows, and each click handler receives the pUser snapshot
 * from the composition in which it was built.
 */
package app.about.screen

import activity.ui.item.PersonalInformationItem
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.activity.ChangePasswordActivity
import com.norbelia.total.activity.SetPasswordActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import androidx.activity.result.ActivityResultLauncher
import image.NetworkImage
import ui.login.AGBack

@Composable
fun PersonalInformationScreen(
    viewModel: AGUserViewModel,
    galleryLauncher: ActivityResultLauncher<Intent>,
    activity: AGPersonalInformationActivity
) {
    // Observe user data from ViewModel
    val user by viewModel.userLiveData.observeAsState()
    // Until the LiveData holds a user, the composable emits nothing and returns early; once a
    // value is posted, observeAsState triggers a recomposition that draws the rows.
    val pUser = user ?: return

    // A null password and an empty password both count as having no password. The flag is computed
    // once per composition so that the row label and the click handler always agree on which case
    // applies.
    val bHasPassword = pUser.password?.isNotEmpty() ?: false
    AGBack(
        title = R.string.personal_information,
        content = {
            PersonalInformationItem(
                fieldTitle = stringResource(R.string.avatar),
                fieldContent = {
                    NetworkImage(
                        model = pUser.avatar,
                        contentDescription = stringResource(R.string.avatar),
                        modifier = Modifier
                            .size(100.dp)
                            .padding(10.dp)
                    )
                },
                onItemClick = {
                    onAvatarClick(viewModel, galleryLauncher, activity)
                }
            )
            HorizontalDivider()
            var nickname = pUser.nickname
            if (TextUtils.isEmpty(nickname)) {
                // TextUtils.isEmpty treats null and "" the same way, so either one shows the
                // localized placeholder. The placeholder is only for display; showNicknameDialog
                // still receives pUser.nickname, not this text.
                nickname = stringResource(R.string.nickname_not_set)
            }
            PersonalInformationItem(
                fieldTitle = stringResource(R.string.nickname),
                fieldContent = {
                    Text(
                        text = nickname,
                        modifier = Modifier.alpha(0.6f),
                        color = Color(pUser.getNickNameColor()),
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                onItemClick = {
                    showNicknameDialog(activity, pUser, viewModel)
                },
                enabled = false
            )
            HorizontalDivider()
            PersonalInformationItem(
                fieldTitle = stringResource(R.string.phone_number),
                fieldContent = {
                    val phone = pUser.phone_number
                    Text(
                        text = if (phone.isEmpty()) {
                            // An empty phone_number shows the "not bound" text instead of an empty
                            // row; the same check also sets the row's enabled flag below.
                            stringResource(R.string.phone_not_bound)
                        } else {
                            phone
                        },
                        modifier = Modifier.alpha(0.6f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                onItemClick = {
                    onPhoneClick(pUser, activity, viewModel)
                },
                enabled = pUser.phone_number.isNotEmpty()
            )
            HorizontalDivider()
            PersonalInformationItem(
                fieldTitle = stringResource(R.string.email),
                fieldContent = {
                    val email = pUser.email
                    Text(
                        text = if (email.isEmpty()) {
                            stringResource(R.string.email_not_bound)
                        } else {
                            email
                        },
                        modifier = Modifier.alpha(0.6f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                onItemClick = {
                    onEmailClick(pUser, activity, viewModel)
                },
                enabled = pUser.email.isNotEmpty()
            )
            HorizontalDivider()
            PersonalInformationItem(
                fieldTitle = stringResource(R.string.password),
                fieldContent = {
                    val passwordLabel = if (bHasPassword) {
                        stringResource(R.string.change_password)
                    } else {
                        stringResource(R.string.set_password)
                    }
                    Text(
                        text = passwordLabel,
                        modifier = Modifier.alpha(0.6f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                onItemClick = {
                    onPasswordClick(bHasPassword, activity)
                },
                enabled = false
            )
        }
    )
}

private fun onAvatarClick(
    viewModel: AGUserViewModel,
    galleryLauncher: ActivityResultLauncher<Intent>,
    activity: AGPersonalInformationActivity
) {
    // Passes the activity's gallery launcher through, so the picked image comes back through the
    // result callback registered in the activity rather than through this composable.
    viewModel.onChangeAvatarClick(galleryLauncher, activity)
}

private fun onEmailClick(
    pUser: AGV2UserInfo,
    activity: AGPersonalInformationActivity,
    viewModel: AGUserViewModel
) {
    // The agreement sheet opens only when no email is bound; with an email present, the click does
    // nothing.
    if (pUser.email.isEmpty()) {
        AGBottomDialogUtils.showAgreement(activity) {
            // Runs only through the callback given to showAgreement, so the profile is fetched
            // again only after that sheet invokes it.
            refreshUserInfoForEmail(viewModel)
        }
    }
}

private fun refreshUserInfoForEmail(viewModel: AGUserViewModel) {
    // The fetched user goes to onEmailInfoLoaded rather than being used here; the screen itself
    // updates only through userLiveData.
    viewModel.getUserInfo { user ->
        onEmailInfoLoaded(user)
    }
}

private fun onEmailInfoLoaded(user: AGV2UserInfo) {
}

private fun onPasswordClick(
    bHasPassword: Boolean,
    activity: AGPersonalInformationActivity
) {
    // The choice follows the flag captured at composition. For example, a password of "abc" opens
    // ChangePasswordActivity, while null or "" opens SetPasswordActivity.
    if (bHasPassword) {
        activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))
    } else {
        activity.startActivity(Intent(activity, SetPasswordActivity::class.java))
    }
}

private fun showNicknameDialog(
    activity: AGPersonalInformationActivity,
    pUser: AGV2UserInfo,
    viewModel: AGUserViewModel
) {
    // The input field starts out holding the current nickname, so pressing OK without editing
    // sends nothing, because saveNickname skips a name that is unchanged.
    InputDialog.build()
        .setTitle(activity.getString(R.string.change_nickname))
        .setMessage(activity.getString(R.string.enter_nickname))
        .setInputText(pUser.nickname)
        .setOkButton(
            activity.getString(R.string.ok),
            OnDialogButtonClickListener<MessageDialog> { dialog, view ->
                saveNickname(pUser, viewModel, dialog, view)
            })
        .setCancelButton(activity.getString(R.string.cancel))
        .show()
}

private fun saveNickname(
    pUser: AGV2UserInfo,
    viewModel: AGUserViewModel,
    dialog: MessageDialog,
    view: View
): Boolean {
    // dialog.inputText is assigned to a non-null String, so the dialog is expected to return text
    // here and not null.
    var name: String = dialog.inputText
    // Trimming comes before both checks. For example, "  Ann " becomes "Ann", and "   " becomes ""
    // and is skipped.
    name = name.trim()
    // A change request is sent only for a non-blank name that differs from the snapshot. With the
    // nickname "Ann", typing " Ann" sends nothing and typing "Bo" calls changeNickname("Bo").
    if (name.isNotEmpty() && name != pUser.nickname) {
        viewModel.changeNickname(name)
    }
    // The dialog is closed whether or not a change was sent, so blank or unchanged input simply
    // dismisses it.
    dialog.dismiss()
    return true
}

private fun onPhoneClick(
    pUser: AGV2UserInfo,
    activity: AGPersonalInformationActivity,
    viewModel: AGUserViewModel
) {
    // This mirrors onEmailClick: the login-agreement sheet opens only when no phone is bound, and
    // then the user info is fetched again.
    if (pUser.phone_number.isEmpty()) {
        AGBottomDialogUtils.showLoginAgreement(activity) {
            refreshUserInfoForPhone(viewModel)
        }
    }
}

private fun refreshUserInfoForPhone(viewModel: AGUserViewModel) {
    // The fetched user goes to onPhoneInfoLoaded; the rows change only when the view model updates
    // userLiveData.
    viewModel.getUserInfo { user ->
        onPhoneInfoLoaded(user)
    }
}

private fun onPhoneInfoLoaded(user: AGV2UserInfo) {
}
