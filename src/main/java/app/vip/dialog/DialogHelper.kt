package app.vip.dialog

import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.bookkeeping.R

/** A plain confirm dialog: onConfirm runs only when OK is pressed. */
object DialogHelper {

    fun show(activity: Activity, title: String, message: String, onConfirm: () -> Unit) {
        MessageDialog.show(title, message, activity.getString(R.string.ok), activity.getString(R.string.cancel))
            .setOkButton { _, _ ->
                onConfirm()
                false
            }
    }
}
