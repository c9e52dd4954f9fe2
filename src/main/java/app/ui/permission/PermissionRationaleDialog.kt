/*
 * Implements the permission library's OnPermissionDescription callbacks in one of two modes chosen
 * at construction. With showRationale true, askWhetherRequestPermission shows a non-cancelable
 * dialog whose buttons dismiss it and run either the continue or the break runnable. Otherwise the
 * request continues at once, and onRequestPermissionStart schedules a popup at the top of the
 * window on a handler shared by all instances, keyed by this instance's token.
 * onRequestPermissionEnd cancels that scheduled popup and dismisses whichever UI is showing. Both
 * UIs build their text from PermissionDescriptions labels plus optional function and purpose
 * lines.
 */
package app.ui.permission

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.ResourceIds
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission
import android.app.AlertDialog as AndroidAlertDialog

/**
 * Either asks for confirmation before the request continues or, when showRationale is false, shows
 * a popup at the top of the window after onRequestPermissionStart is called.
 */
class PermissionRationaleDialog(
    private val specificFunction: String,
    private val purpose: String,
    // When true a confirmation dialog is shown before requesting; otherwise a popup is shown during the request
    private val showRationale: Boolean = false,
) : OnPermissionDescription {
    // Token for the delayed popup callback so it can be removed from mainHandler
    private val handlerToken = Any()

    /**
     * At most one dialog and one popup are held per instance; each field is reset to null when
     * dismissed, so a later show replaces rather than stacks.
     */
    private var dialog: Dialog? = null
    private var popupWindow: PopupWindow? = null

    override fun askWhetherRequestPermission(
        activity: Activity,
        requestPermissions: List<IPermission>,
        continueRequestRunnable: Runnable,
        breakRequestRunnable: Runnable,
    ) {
        // Without a rationale there is nothing to confirm, so the request proceeds immediately and
        // the popup path in onRequestPermissionStart takes over.
        if (!showRationale) {
            continueRequestRunnable.run()
            return
        }

        // If the activity is finishing or destroyed, showDialog returns without creating a dialog,
        // so neither runnable is run from this call.
        showDialog(
            activity = activity,
            title = activity.getString(ResourceIds.permissionDialogTitle),
            message = buildMessage(activity, requestPermissions),
            positiveText = activity.getString(ResourceIds.permissionDialogConfirm),
            positiveListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
                continueRequestRunnable.run()
            },
            negativeText = activity.getString(ResourceIds.permissionDialogCancel),
            negativeListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
                breakRequestRunnable.run()
            },
        )
    }

    /**
     * Removes the pending popup callback before dismissing. Otherwise a delayed post could still
     * show a popup after onRequestPermissionEnd has run.
     */
    override fun onRequestPermissionEnd(
        activity: Activity,
        requestPermissions: List<IPermission>,
    ) {
        // Because mainHandler is shared across instances, removing by handlerToken clears only the
        // callbacks this instance posted.
        mainHandler.removeCallbacksAndMessages(handlerToken)
        dismissPopup()
        dismissDialog()
    }

    override fun onRequestPermissionStart(
        activity: Activity,
        requestPermissions: List<IPermission>,
    ) {
        // In rationale mode the dialog has already explained the request, so no popup is
        // scheduled.
        if (showRationale) {
            return
        }
        // The popup appears 350 ms after onRequestPermissionStart. If onRequestPermissionEnd runs within that window, handlerToken lets it
        // remove the callback, so nothing is shown.
        mainHandler.postAtTime(
            { showPopupWithMessage(activity, requestPermissions) },
            handlerToken,
            SystemClock.uptimeMillis() + 350L,
        )
    }

    private fun dismissDialog() {
        // Dismisses only a dialog that is still showing, but clears the field either way so the
        // next showDialog starts fresh.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    private fun dismissPopup() {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        popupWindow = null
    }

    private fun showDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener,
    ) {
        // A dialog left from an earlier call is dismissed first, so only one is ever on screen per
        // instance.
        if (dialog != null) {
            dismissDialog()
        }
        // Showing a window on a finishing or destroyed activity would fail, so this returns before
        // anything is built.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        dialog =
            if (activity is AppCompatActivity) {
                // The androidx AlertDialog needs an AppCompat theme, which a plain Activity may
                // not have, so other activities get the platform builder. Both are non-cancelable,
                // so only a button closes the dialog, and each button runs one of the runnables.
                AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, positiveListener)
                    .setNegativeButton(negativeText, negativeListener)
                    .create()
            } else {
                AndroidAlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, positiveListener)
                    .setNegativeButton(negativeText, negativeListener)
                    .create()
            }
        dialog?.show()
    }

    private fun buildMessage(
        activity: Activity,
        requestPermissions: List<IPermission>,
    ): String {
        // With a blank specificFunction and a purpose "Scan receipts", the message is the
        // permission lines, then a newline, then the purpose label, a full-width colon and "Scan
        // receipts". Blank fields add nothing.
        val permissionText = PermissionDescriptions.joinPermissionLabels(activity, requestPermissions)
        val builder = StringBuilder(permissionText)
        if (!specificFunction.isBlank()) {
            builder.append("\n\n")
                .append(activity.getString(ResourceIds.specificFunctionLabel))
                .append("：")
                .append(specificFunction)
        }
        if (!purpose.isBlank()) {
            builder.append("\n")
                .append(activity.getString(ResourceIds.purposeLabel))
                .append("：")
                .append(purpose)
        }
        return builder.toString()
    }

    private fun showPopupWithMessage(
        activity: Activity,
        requestPermissions: List<IPermission>,
    ) {
        // The message is built when the delayed callback fires rather than when it was posted.
        showPopup(activity, buildMessage(activity, requestPermissions))
    }

    private fun showPopup(
        activity: Activity,
        message: String,
    ) {
        if (popupWindow != null) {
            dismissPopup()
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // The decor view serves as the parent for resolving the inflated layout's params
        // (attachToRoot is false, so it is not added) and as the anchor token for showAtLocation.
        val rootView = activity.window.decorView as ViewGroup
        val contentView =
            LayoutInflater.from(activity).inflate(
                LayoutResources.permissionDescriptionPopup,
                rootView,
                false,
            )

        // Spans the window width, sizes its height to the content and uses a transparent
        // background, so only the inflated layout is visible.
        popupWindow =
            PopupWindow(activity).apply {
                setContentView(contentView)
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                animationStyle = android.R.style.Animation_Dialog
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isTouchable = true
                isOutsideTouchable = true
            }

        // If the layout has no view with this id, the popup is still shown, just without the
        // message text.
        val messageView =
            popupWindow?.contentView?.findViewById<TextView>(IdResources.permissionDescriptionMessage)
        messageView?.text = message
        // Gravity.TOP with zero offsets pins the popup to the top edge of the window.
        popupWindow?.showAtLocation(rootView, Gravity.TOP, 0, 0)
    }

    companion object {
        /**
         * Bound to the main looper, so the delayed popup is created on the UI thread even when the
         * request starts elsewhere.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
