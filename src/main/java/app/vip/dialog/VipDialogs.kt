package app.vip.dialog

import android.app.Activity
import android.content.Context
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.bookkeeping.R
import dialog.OrderConfirmDialog

/** The confirm dialogs of the VIP and points screens. */
object VipDialogs {

    /** Asks before deleting; onOkClick runs on OK, and cancel just closes. */
    fun showConfirmDialog(context: Context, onOkClick: () -> Unit) {
        MessageDialog.show(context.getString(R.string.confirm_delete_title), context.getString(R.string.confirm_delete_message),
            context.getString(R.string.ok), context.getString(R.string.cancel))
            .setOkButton { _, _ ->
                onOkClick()
                false
            }
    }

    /** Confirms a payment; the icon names its kind (DialogTypes). */
    fun showPaymentConfirm(
        context: Activity,
        dialogKey: Int,
        title: String,
        message: String,
        confirmText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = {}
    ) = OrderConfirmDialog.show(context, dialogKey, title, message, confirmText, onConfirm, onCancel)

    /** Confirms a withdrawal of amount yuan costing integral points; onConfirm on OK. */
    fun showWithdrawConfirm(context: Context, integral: Long, amount: Float, onConfirm: () -> Unit) {
        MessageDialog.show(context.getString(R.string.withdraw_confirm_title),
            context.getString(R.string.withdraw_confirm_message, amount.toString(), integral.toString()),
            context.getString(R.string.ok), context.getString(R.string.cancel))
            .setOkButton { _, _ ->
                onConfirm()
                false
            }
    }
}
