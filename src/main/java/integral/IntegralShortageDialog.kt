package integral

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.norbelia.bookkeeping.R

/** Tells the user that an exchange needs more points than they hold. */
object IntegralShortageDialog {

    fun show(activity: Activity, need: Long) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.integral_shortage_title)
            .setMessage(activity.getString(R.string.integral_shortage_message, need))
            .setPositiveButton(R.string.integral_shortage_ok, null)
            .show()
    }
}
