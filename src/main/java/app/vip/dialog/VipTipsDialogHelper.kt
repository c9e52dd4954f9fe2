/*
 * Builds two DialogX CustomDialogs, shows each at once and wraps it in a DialogHandleImpl. The
 * first is a non-cancelable options panel whose layout buttons open other screens or finish the
 * activity. The second is a cancelable VIP tips panel whose content is drawn with Compose. Each
 * dialog gets an OnBindView subclass that, once DialogX inflates the layout, passes the dialog and
 * root view to a bind helper. The VIP panel reads its state from three activity-scoped view
 * models. It closes after the listener's action runs, whether the unlock came from VIP status,
 * spent integral, a trial or a login.
 */
package app.vip.dialog

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.ActivityNavigator
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.VipUnlockUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import ui.login.VipPopupContent
import ui.compose.components.themeCompose
import app.resources.AnimResources
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StringResources
import toast.ToastUtils

/**
 * DialogX-based dialog factory.
 */
object VipTipsDialogHelper {

    /** Dialog with option entries and a button that finishes the activity. */
    fun createDialog(activity: FragmentActivity): DialogHandleImpl {
        // Not cancelable, so back presses and mask taps leave it open; only the close, option and
        // finish buttons in the layout dismiss it.
        val dialog = CustomDialog.build()
            .setCancelable(false)
            .setMaskColor(ContextCompat.getColor(activity, ColorResources.optionsDialogMask))
            .setEnterAnimResId(AnimResources.optionsDialogEnter)
            .setExitAnimResId(AnimResources.optionsDialogExit)
            .setCustomView(LayoutBindView(activity, LayoutResources.optionsDialog))
            .show()
        // The handle wraps a dialog that is already showing, so callers can only dismiss it.
        return DialogHandleImpl(dialog)
    }

    /** VIP tips dialog with Compose content. */
    fun createVipTipsDialog(
        activity: FragmentActivity,
        listener: OpenVipTipsDialogListener,
        costIntegralSubject: String
    ): DialogHandleImpl {
        // Cancelable, so the user can close it without any unlock path running.
        val dialog = CustomDialog.build()
            .setCancelable(true)
            .setMaskColor(ContextCompat.getColor(activity, ColorResources.vipTipsDialogMask))
            .setEnterAnimResId(AnimResources.vipTipsDialogEnter)
            .setExitAnimResId(AnimResources.vipTipsDialogExit)
            .setCustomView(VipTipsBindView(activity, listener, costIntegralSubject, LayoutResources.vipTipsDialog))
            .show()
        return DialogHandleImpl(dialog)
    }

    // ── Options view ─────────────────────────────────────────────────────────

    private class LayoutBindView(
        private val activity: FragmentActivity,
        layoutResId: Int
    ) : OnBindView<CustomDialog>(layoutResId) {
        /**
         * Runs when DialogX binds the inflated layout and hands off to bindLayoutListeners with
         * the captured activity.
         */
        override fun onBind(dialog: CustomDialog, v: View) {
            bindLayoutListeners(dialog, v, activity)
        }
    }

    // ── VIP tips view ────────────────────────────────────────────────────────

    private class VipTipsBindView(
        private val activity: FragmentActivity,
        private val listener: OpenVipTipsDialogListener,
        private val costIntegralSubject: String,
        layoutResId: Int
    ) : OnBindView<CustomDialog>(layoutResId) {
        /**
         * Runs at bind time and passes the captured listener and subject string on to
         * setVipTipsContent.
         */
        override fun onBind(dialog: CustomDialog, v: View) {
            setVipTipsContent(dialog, v, activity, listener, costIntegralSubject)
        }
    }

    // ── Bind helpers ─────────────────────────────────────────────────────────

    private fun bindLayoutListeners(dialog: CustomDialog, view: View, activity: FragmentActivity) {
        JustOneNet.initAll()

        // The listener is set on the dialog root, so applyInsets gets the same view as both
        // arguments and looks up the close and finish buttons from it.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyInsets(view, v, insets)
        }

        // Each lookup is null-safe, so a layout that lacks one of these ids just leaves that
        // button unwired.
        view.findViewById<View>(IdResources.closeButton)?.apply {
            setOnClickListener { dismissDialog(dialog, it) }
        }

        view.findViewById<RelativeLayout>(IdResources.optionOne)?.apply {
            setOnClickListener { onOptionOneClick(activity, dialog, it) }
        }

        view.findViewById<RelativeLayout>(IdResources.optionTwo)?.apply {
            setOnClickListener { onOptionTwoClick(activity, dialog, it) }
        }

        view.findViewById<RelativeLayout>(IdResources.optionThree)?.apply {
            setOnClickListener { onOptionThreeClick(activity, dialog, it) }
        }

        view.findViewById<RelativeLayout>(IdResources.optionFour)?.apply {
            setOnClickListener { onOptionFourClick(activity, dialog, it) }
        }

        view.findViewById<RelativeLayout>(IdResources.finishButton)?.apply {
            setOnClickListener { finishAndDismiss(activity, dialog, it) }
        }
    }

    /**
     * Overwrites rather than adds, so repeated dispatches do not pile up. With a top system-bar
     * inset of 24px, the close button's top padding becomes 24. The finish button's bottom margin
     * becomes the bottom inset.
     */
    private fun applyInsets(view: View, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.findViewById<View>(IdResources.closeButton)?.let { backIcon ->
            backIcon.setPadding(
                backIcon.paddingLeft,
                systemBars.top,
                backIcon.paddingRight,
                backIcon.paddingBottom
            )
        }
        view.findViewById<View>(IdResources.finishButton)?.let { button ->
            val params = button.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = systemBars.bottom
            // Setting the params back requests a new layout so the changed margin takes effect.
            button.layoutParams = params
        }
        // Returning CONSUMED stops these insets from being dispatched on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    private fun dismissDialog(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Each option handler starts its target screen first and then dismisses the dialog, leaving
     * the hosting activity running.
     */
    private fun onOptionOneClick(activity: FragmentActivity, dialog: CustomDialog, view: View) {
        ActivityNavigator.openVipOpen(activity)
        dialog.dismiss()
    }

    private fun onOptionTwoClick(activity: FragmentActivity, dialog: CustomDialog, view: View) {
        ActivityNavigator.openIntegral(activity)
        dialog.dismiss()
    }

    private fun onOptionThreeClick(activity: FragmentActivity, dialog: CustomDialog, view: View) {
        ActivityNavigator.openWithdraw(activity)
        dialog.dismiss()
    }

    private fun onOptionFourClick(activity: FragmentActivity, dialog: CustomDialog, view: View) {
        IntentNavigator.startPersonalInfoActivity(activity)
        dialog.dismiss()
    }

    /**
     * Unlike the option handlers, this ends the hosting activity as well as the dialog.
     */
    private fun finishAndDismiss(activity: FragmentActivity, dialog: CustomDialog, view: View) {
        activity.finish()
        dialog.dismiss()
    }

    // ── VIP tips content ─────────────────────────────────────────────────────

    private fun setVipTipsContent(
        dialog: CustomDialog,
        view: View,
        activity: FragmentActivity,
        listener: OpenVipTipsDialogListener,
        costIntegralSubject: String
    ) {

        // Throws if the inflated layout has no view with this id.
        val composeView = view.findViewById<ComposeView>(IdResources.composeView)!!

        // ViewModelProvider on the activity returns activity-scoped instances. These view models
        // are shared with the activity and keep their state after the dialog closes.
        val viewModel = ViewModelProvider(activity)[AGVipTipsPopupWindowViewModel::class.java]
        val loginViewModel = ViewModelProvider(activity)[AGLoginViewModel::class.java]
        val agIntegralViewModel = ViewModelProvider(activity)[AGIntegralViewModel::class.java]

        // One callback instance serves every login launched from the plain login action below.
        val loginSuccessCallback = LoginSuccessCallback(loginViewModel, listener, dialog, viewModel)

        // Requests the integral balance up front; the cost lambda later compares against
        // viewModel.mIntegralTotal.
        viewModel.getIntegral()
        // Once user info loads, a VIP user facing an All-mode unlock needs no further choice. The
        // action runs and the dialog closes without any input.
        JustOneNet.initUserInfo {
            if (listener.costIntegralMode() == UnLockFunctionMode.All && VipUnlockUtils.isVip()) {
                listener.onDoSomething()
                dialog.dismiss()
            }
        }

        // Tab titles are prepared before setContent, so the first composition can read them.
        viewModel.initTabTitles(activity, listener.costIntegral(), listener.costIntegralMode())

        composeView.setContent {
            // The selected tab starts at 0 and survives recomposition, but resets whenever this
            // composition is created again.
            val selectedTab = remember { mutableIntStateOf(0) }

            themeCompose {
                VipPopupContent(
                    viewModel.tabTitles,
                    viewModel.mShowTriVip,
                    selectedTab.intValue,
                    { tab -> selectedTab.intValue = tab },
                    listener,
                    DialogHandleImpl(dialog),
                    viewModel.mIntegralTotal,
                    loginViewModel.mIsLogin,
                    { size ->
                        val cost = size.toLong()
                        // Strictly greater means an exact balance still pays. Size 20 against a
                        // total of 20 goes to integralReduce, while size 30 against 20 shows the
                        // shortage toast and opens IntegralActivity.
                        if (cost > viewModel.mIntegralTotal.value.toLong()) {
                            ToastUtils.show(StringResources.integralInsufficient)
                            val intentSetting = Intent(activity, IntegralActivity::class.java)
                            activity.startActivity(intentSetting)
                        } else {
                            // The action runs and the dialog closes only in the success callback.
                            // A failure shows the returned message and leaves the dialog open.
                            agIntegralViewModel.integralReduce(
                                cost,
                                costIntegralSubject,
                                {
                                    listener.onDoSomething()
                                    dialog.dismiss()
                                },
                                {
                                    ToastUtils.show(it)
                                }
                            )
                        }
                    },
                    {
                        // Trial path: after a successful login the one-day trial is requested, and
                        // the action runs only when that request calls back. A failed login
                        // changes nothing here.
                        val loginSession = LoginManager.createLoginSession(activity)
                        loginSession.withCallback(object : LoginCallback {
                            override fun onFailure(status: LoginFailedStatus) {
                            }

                            override fun onSuccess(userInfo: AGV2UserInfo) {
                                viewModel.getOneDayVipByTryOut {
                                    listener.onDoSomething()
                                    dialog.dismiss()
                                }
                            }
                        })
                            .launch()
                    },
                    {
                        // Plain login path, handled by the shared LoginSuccessCallback instance.
                        val loginSession = LoginManager.createLoginSession(activity)
                        loginSession
                            .withCallback(loginSuccessCallback)
                            .launch()
                    }
                )
            }
        }

        viewModel.showTryOut()
    }

    // ── login callback ───────────────────────────────────────────────────────

    private class LoginSuccessCallback(
        private val loginViewModel: AGLoginViewModel,
        private val listener: OpenVipTipsDialogListener,
        private val dialog: CustomDialog,
        private val viewModel: AGVipTipsPopupWindowViewModel
    ) : LoginCallback {
        override fun onFailure(status: LoginFailedStatus) {}

        /**
         * Sets the login flag first, so anything reading mIsLogin sees the change even when the
         * dialog stays open.
         */
        override fun onSuccess(userInfo: AGV2UserInfo) {
            loginViewModel.mIsLogin.value = true
            val isVip = userInfo.isVip
            // A VIP user is let through in every mode except OnlyIntegral. In that mode, or for a
            // non-VIP user, the integral balance is fetched again for the now logged-in user.
            if (isVip && listener.costIntegralMode() != UnLockFunctionMode.OnlyIntegral) {
                listener.onDoSomething()
                dialog.dismiss()
            } else {
                viewModel.getIntegral()
            }
        }
    }
}
