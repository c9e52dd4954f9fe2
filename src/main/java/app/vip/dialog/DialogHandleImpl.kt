/*
 * Gives callers a dismiss-only handle over a DialogX CustomDialog.
 */
package app.vip.dialog

import com.kongzue.dialogx.dialogs.CustomDialog

class DialogHandleImpl(private val dialog: CustomDialog) : DialogHandle {
    override fun dismiss() = dialog.dismiss()
}
