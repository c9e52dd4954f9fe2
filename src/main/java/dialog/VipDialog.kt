package dialog

import android.app.Activity
import android.content.Intent
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.VipOpenActivity

/** Tells what VIP gives and, on OK, opens the VIP page for a result under requestCode. */
object VipDialog {

    fun show(activity: Activity, requestCode: Int, title: String, content: String) {
        MessageDialog.show(title, content, activity.getString(R.string.ok), activity.getString(R.string.cancel))
            .setOkButton { _, _ ->
                activity.startActivityForResult(Intent(activity, VipOpenActivity::class.java), requestCode)
                false
            }
    }
}
