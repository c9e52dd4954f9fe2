/*
 * Shows a message dialog with a title icon and two buttons. setCancelable(false) stops back
 * presses and outside touches from closing it, so one of the two callbacks always runs.
 */
package dialog

import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.bookkeeping.R

/** Confirms an order before paying: onConfirm on the confirm button, onCancel on cancel. */
object OrderConfirmDialog {

    fun show(
        activity: Activity,
        iconRes: Int,
        title: String,
        message: String,
        confirmText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = {},
    ) {
        MessageDialog.show(title, message, confirmText, activity.getString(R.string.cancel))
            .setCancelable(false)
            .setOkButton { _, _ ->
                onConfirm()
                // Returning false lets the dialog close once the callback has run.
                false
            }
            .setCancelButton { _, _ ->
                onCancel()
                false
            }
            .setTitleIcon(iconRes)
    }
}
