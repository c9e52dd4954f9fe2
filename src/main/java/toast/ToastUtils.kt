/*
 * Shows a short toast through the application context from AppContextHolder, from any thread.
 * Every overload ends in show(CharSequence?): the resource-id forms resolve the string first, and
 * the forms taking a Context ignore it. @JvmStatic lets Java call them as static methods.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.resources.AppContextHolder

/**
 * One short toast for the whole app. The callers name the same job in several ways (showToast,
 * showText, showRes ...); each name shows the text, or the string of a resource id, on the main
 * thread.
 */
object ToastUtils {

    @JvmStatic
    fun show(text: CharSequence?) {
        // Null or empty text shows nothing and returns at once.
        if (text.isNullOrEmpty()) return
        // AppContextHolder must be initialized before the first call.
        val context = AppContextHolder.getContext()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            // Off the main thread the toast is posted to the main looper, since a Toast needs a
            // looper thread to show.
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * The string is resolved on the calling thread before the thread check; an unknown id throws
     * from getString.
     */
    @JvmStatic
    fun show(resId: Int) = show(AppContextHolder.getContext().getString(resId))

    @JvmStatic
    fun show(context: Context, text: CharSequence?) = show(text)

    @JvmStatic
    fun showRes(resId: Int) = show(resId)

    @JvmStatic
    fun showToastRes(resId: Int) = show(resId)

    @JvmStatic
    fun showResToast(resId: Int) = show(resId)

    @JvmStatic
    fun showResource(resId: Int) = show(resId)

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    @JvmStatic
    fun showToast(context: Context, text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(context: Context, resId: Int) = show(resId)

    @JvmStatic
    fun showText(text: CharSequence?) = show(text)

    @JvmStatic
    fun showText(context: Context, text: CharSequence?) = show(text)

    @JvmStatic
    fun showMessage(text: CharSequence?) = show(text)

    @JvmStatic
    fun showMessage(resId: Int) = show(resId)

    @JvmStatic
    fun showMessage(context: Context, text: CharSequence?) = show(text)

    @JvmStatic
    fun showError(text: CharSequence?) = show(text)

    @JvmStatic
    fun showSuccess(resId: Int) = show(resId)

    @JvmStatic
    fun showWarning(resId: Int) = show(resId)
}
