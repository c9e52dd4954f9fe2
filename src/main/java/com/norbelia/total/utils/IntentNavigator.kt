/*
 * Gathers the app's screen launches and share actions in one stateless object. Most helpers build
 * an explicit Intent for a fixed activity and start it at once. The feedback, market, about and
 * contact launches add extras, a market URI, exception handling or a login step first. The share
 * dialog shows a QR code of the download link, and its buttons copy that link or pass the APK to
 * sharing helpers.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.activity.AGAboutComposeActivity
import com.norbelia.total.activity.AGAiChatActivity
import com.norbelia.total.activity.AGContactActivity
import com.norbelia.total.activity.AGFeedBackActivity
import com.norbelia.total.activity.AGLanguageComposeActivity
import com.norbelia.total.activity.AGMarketActivity
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.activity.AGThemeComposeActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.viewmodel.AGViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.ResourceIds
import net.AppLinks
import toast.ToastUtils

object IntentNavigator {
    /**
     * Every argument but context has a default, so callers pass only the fields they need; the
     * intent is built by createFeedbackIntent and started right away.
     */
    fun startFeedbackActivity(
        context: Context,
        content: String = "",
        title: String = "",
        desc: String = "",
        contentHint: String = "",
        category: String = "意见反馈",
        isRequireImage: Boolean = false
    ) {
        // Arguments go in the builder's order, where contentHint comes before title, not in this
        // method's own order; swapping them would fill the wrong extras.
        val intent = createFeedbackIntent(
            context,
            content,
            contentHint,
            title,
            desc,
            category,
            isRequireImage
        )
        context.startActivity(intent)
    }

    /**
     * Each value is stored under an extra key equal to its parameter name, so the feedback screen
     * must read those same keys.
     */
    fun createFeedbackIntent(
        context: Context,
        content: String,
        contentHint: String,
        title: String,
        desc: String,
        category: String,
        isRequireImage: Boolean
    ): Intent = Intent(context, AGFeedBackActivity::class.java).apply {
        putExtra("content", content)
        putExtra("contentHint", contentHint)
        putExtra("title", title)
        putExtra("desc", desc)
        putExtra("category", category)
        putExtra("isRequireImage", isRequireImage)
    }

    /**
     * The package name defaults to this app's own, so a bare call opens this app's store page.
     */
    fun openAppInMarket(context: Context, packageName: String = context.getPackageName()) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showMessage(ResourceIds.openMarketFailed)
            e.printStackTrace()
        }
    }

    fun startMarketActivity(activity: Context) {
        activity.startActivity(Intent(activity, AGMarketActivity::class.java))
    }

    fun startAiChatActivity(activity: Context) {
        activity.startActivity(Intent(activity, AGAiChatActivity::class.java))
    }

    fun startAboutActivity(context: Activity) {
        // Unlike its neighbours, this launch goes through startActivitySafely, so a failed start
        // is logged and ignored.
        startActivitySafely(context, Intent(context, AGAboutComposeActivity::class.java))
    }

    fun loginAndOpenContact(activity: FragmentActivity) {
        val loginManager = LoginManager

        val loginCallback = ContactLoginCallback(activity)

        // The session is given the callback before launch; only the callback's success path opens
        // the contact screen.
        val session = loginManager.createLoginSession(activity)

        session.withCallback(loginCallback).launch()
    }


    fun startIntegralActivity(activity: Context) {
        activity.startActivity(Intent(activity, IntegralActivity::class.java))
    }


    fun startLanguageActivity(context: Context) {
        context.startActivity(Intent(context, AGLanguageComposeActivity::class.java))
    }

    fun handleAccountAction(
        activity: Activity,
        packageName: String,
        agViewModel: AGViewModel,
    ) {

        // The whole action is an update check for the given package, with the view model handed to
        // it.
        AppUpdateUtils.checkUpdate(activity, packageName, agViewModel)

    }

    fun startPersonalInfoActivity(content: Context) {
        content.startActivity(Intent(content, AGPersonalInformationActivity::class.java))
    }


    fun startThemeActivity(activity: Context) {
        activity.startActivity(Intent(activity, AGThemeComposeActivity::class.java))
    }

    fun startVipActivity(activity: Context) {
        activity.startActivity(Intent(activity, VipOpenActivity::class.java))
    }

    fun showConfirmDialog(context: Activity) {
        // Arguments follow DialogX's order of title, message, then ok, cancel and other button
        // texts, so the ok button reads copyLink, cancel reads shareApp and the other button reads
        // shareApk.
        val dialog = MessageDialog.show(
            context.getString(ResourceIds.shareApp),
            context.getString(ResourceIds.shareAppMessage),
            context.getString(ResourceIds.copyLink),
            context.getString(ResourceIds.shareApp),
            context.getString(ResourceIds.shareApk)
        )
        // The custom view draws the QR code when the dialog binds its layout.
        val imageBindView = ImageBindView(LayoutResources.shareQrCodeDialog)
        dialog.setCustomView(imageBindView)
            .setButtonOrientation(LinearLayout.VERTICAL)
            .setOkButton { _, _ ->
                ClipboardUtils.copyText(context, AppLinks.downloadUrl())
                ToastUtils.showMessage(context.getString(ResourceIds.linkCopied))
                // Returning false lets the dialog close after each button's action.
                false
            }
            .setCancelButton { _, _ ->
                FileShareUtils.shareApkGeneric(context)
                false
            }
            .setOtherButton { _, _ ->
                FileShareUtils.shareApk(context)
                false
            }
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))

    }


    /** The splash's skip button: the splash closes (the caller has already opened the main screen). */
    fun handleSplashSkip(activity: Activity) {
        activity.finish()
    }

    /**
     * Returns true only when both arguments are non-null and the start throws nothing; null input
     * or any caught exception yields false, with the stack trace printed.
     */
    fun startActivitySafely(context: Context?, intent: Intent?): Boolean {
        if (context != null && intent != null) {
            try {
                context.startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Holds the activity so a successful login can open the contact screen from it.
     */
    private class ContactLoginCallback(
        private val activity: FragmentActivity
    ) : LoginCallback {
        override fun onSuccess(userInfo: AGV2UserInfo) {
            val intent = Intent(activity, AGContactActivity::class.java)
            activity.startActivity(intent)
        }

        override fun onFailure(status: LoginFailedStatus) {
        }
    }

    private class ImageBindView(layoutId: Int) : OnBindView<MessageDialog>(layoutId) {
        override fun onBind(dialog: MessageDialog, v: View) {

            // 设置二维码图片
            val qrCodeView = v.findViewById<View>(IdResources.qrCodeImage) as ImageView
            // The bitmap encodes the same download URL that the copy-link button puts on the
            // clipboard, so scanning and copying lead to one address.
            val qrCodeBitmap = QrCodeUtils.createQrBitmap(AppLinks.downloadUrl())
            qrCodeView.setImageBitmap(qrCodeBitmap)
        }
    }

}
