package app.vip.dialog

import android.app.Activity
import com.norbelia.bookkeeping.R

/** Asks the user to confirm deleting the account; onConfirm runs only on OK. */
object ConfirmDialog {

    fun show(activity: Activity, onConfirm: () -> Unit) {
        DialogHelper.show(activity, activity.getString(R.string.delete_account),
            activity.getString(R.string.delete_account_confirm), onConfirm)
    }
}
