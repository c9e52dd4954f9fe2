/*
 * Opens the app's bottom sheets and dialogs from one place. Most functions build a bottom sheet
 * fragment, pass it the caller's callbacks, and show it on the activity's supportFragmentManager,
 * using the class's simple name as the tag. showAgreeAndLogin differs: it shows a dialog library
 * BottomDialog whose layout AgreeBindView fills with Compose content. Only showAgreeAndLogin and
 * showVideoOrImagePicker check ClickThrottle first. When the throttle refuses, they show a warning
 * toast and open nothing.
 */
package com.norbelia.total.utils

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.R
import bottomsheet.AGChooseVideoOrImageBottomSheet
import bottomsheet.AGLoginEmailBottomSheetDialog
import bottomsheet.BindBottomSheetDialog
import bottomsheet.BindEmailBottomSheet
import bottomsheet.BindPhoneBottomSheet
import bottomsheet.LoginBottomSheetDialog
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.V2LoginData
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import throttle.ClickThrottle
import toast.ToastUtils
import unnamed.PrivacyPolicyCheckbox

object AGBottomDialogUtils {

    /**
     * Binds a layout to the BottomDialog and fills its ComposeView with the agreement checkbox and
     * a confirm button. isAgree is shared with the caller, so the checkbox, the button and the
     * caller all read and change the same state.
     */
    class AgreeBindView(
        private val isAgree: MutableState<Boolean>,
        private val onAgree: () -> Unit,
        id: Int
    ) : OnBindView<BottomDialog>(id) {

        override fun onBind(dialog: BottomDialog?, v: View) {
            // The layout id passed to the constructor must contain R.id.compose_view, or the !!
            // below throws when the dialog binds.
            val composeView = v.findViewById<ComposeView>(R.id.compose_view)
            composeView!!.setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(horizontal = 32.dp, vertical = 16.dp),
                ) {
                    PrivacyPolicyCheckbox(isAgree, false)
                    Button(
                        onClick = {
                            isAgree.value = true
                            onAgree()
                            dialog?.dismiss()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp, vertical = 16.dp)
                            .height(IntrinsicSize.Max),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary),
                        contentPadding = PaddingValues(
                            16.dp,
                            8.dp
                        )
                    ) {
                        Text(text = stringResource(id = R.string.agree_and_login))
                    }

                }
            }
        }
    }


    /**
     * 显示同意并登录
     */
    fun showAgreeAndLogin(
        isAgree: MutableState<Boolean>,
        onAgree: () -> Unit,
    ) {

        if (!ClickThrottle.allowClick()) {
            ToastUtils.showWarning(R.string.aguo_not_fast_click)
            return
        }

        // R.layout.layout_compose_view is the layout AgreeBindView binds, so it must hold
        // R.id.compose_view.
        BottomDialog.show(AgreeBindView(isAgree, onAgree, R.layout.layout_compose_view))

    }

    /**
     * Shows BindEmailBottomSheet with onSuccess and no click throttle check. The fragment manager
     * keeps the sheet under its simple class name as the tag.
     */
    fun showAgreement(
        activity: FragmentActivity,
        onSuccess: () -> Unit
    ) = BindEmailBottomSheet(onSuccess).show(
        activity.supportFragmentManager,
        BindEmailBottomSheet::class.java.simpleName
    )

    /**
     * Same pattern as showAgreement, but with BindPhoneBottomSheet.
     */
    fun showLoginAgreement(
        activity: FragmentActivity,
        onSuccess: () -> Unit
    ) = BindPhoneBottomSheet(onSuccess).show(
        activity.supportFragmentManager,
        BindPhoneBottomSheet::class.java.simpleName
    )

    /**
     * Passes onLoginSuccess to LoginBottomSheetDialog and shows it under its simple class name,
     * with no throttle check.
     */
    fun showLoginSuccess(
        activity: FragmentActivity,
        onLoginSuccess: () -> Unit
    ) {
        LoginBottomSheetDialog(
            onLoginSuccess
        ).show(
            activity.supportFragmentManager,
            LoginBottomSheetDialog::class.java.simpleName
        )
    }

    /**
     * Same as showLoginSuccess, but opens AGLoginEmailBottomSheetDialog.
     */
    fun showLoginSuccessAlt(
        activity: FragmentActivity,
        onLoginSuccess: () -> Unit
    ) {
        AGLoginEmailBottomSheetDialog(
            onLoginSuccess
        ).show(
            activity.supportFragmentManager,
            AGLoginEmailBottomSheetDialog::class.java.simpleName
        )
    }

    fun showVideoOrImagePicker(
        activity: FragmentActivity,
        onVideoClick: () -> Unit,
        onImageClick: () -> Unit
    ) {
        // Throttled like showAgreeAndLogin, so a refused click gets the warning toast and no
        // picker.
        if (!ClickThrottle.allowClick()) {
            ToastUtils.showWarning(R.string.aguo_not_fast_click)
            return
        }
        // Both callbacks go to the sheet unchanged, video first and then image.
        AGChooseVideoOrImageBottomSheet(
            onVideoClick,
            onImageClick
        ).show(
            activity.supportFragmentManager,
            AGChooseVideoOrImageBottomSheet::class.java.simpleName
        )
    }

    /**
     * 显示绑定账户
     */
    fun showBindAccount(
        activity: FragmentActivity,
        wXUserInfo: ThirdParty,
        onBindSuccess: (V2LoginData) -> Unit
    ) {
        // onBindSuccess takes a V2LoginData, so the sheet supplies that value, not this helper.
        BindBottomSheetDialog(
            wXUserInfo,
            onBindSuccess
        ).show(
            activity.supportFragmentManager,
            BindBottomSheetDialog::class.java.simpleName
        )
    }

}
