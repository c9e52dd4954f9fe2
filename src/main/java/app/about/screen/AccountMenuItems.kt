package app.about.screen

import android.content.Context
import app.dialog.ConfirmCallback
import com.kongzue.dialogx.dialogs.MessageDialog

/** The dialogs of the account menu. */
object AccountMenuItems {

    /** Asks before logging out: OK runs the callback, cancel only closes. */
    fun showLogoutDialog(context: Context, iconRes: Int, title: String, message: String, callback: ConfirmCallback) {
        MessageDialog.show(title, message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel))
            .setTitleIcon(iconRes)
            .setOkButton { _, _ ->
                callback.onConfirm()
                false
            }
    }
}
