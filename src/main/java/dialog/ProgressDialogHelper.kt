package dialog

import android.app.ProgressDialog
import android.content.Context

/** The one progress dialog of a download: shown at its start, moved on by percent, then dismissed. */
@Suppress("DEPRECATION")
object ProgressDialogHelper {

    private var dialog: ProgressDialog? = null

    fun show(context: Context, message: String, cancelable: Boolean) {
        dismiss()
        dialog = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    fun updateProgress(progress: Int) {
        dialog?.progress = progress
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
