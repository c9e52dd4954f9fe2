package app.vip.dialog

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.interfacee.OpenVipTipsDialogListener

/**
 * Façade for the DialogX dialogs built by [VipTipsDialogHelper].
 */
object VipTipsDialogFacade {

    /** Dialog with option entries and a button that finishes the activity. */
    fun createDialog(activity: FragmentActivity): DialogHandle =
        VipTipsDialogHelper.createDialog(activity)

    /** VIP tips DialogX with Compose content. */
    fun createVipTipsDialog(
        activity: FragmentActivity,
        listener: OpenVipTipsDialogListener,
        costIntegralSubject: String
    ): DialogHandle =
        VipTipsDialogHelper.createVipTipsDialog(activity, listener, costIntegralSubject)
}
