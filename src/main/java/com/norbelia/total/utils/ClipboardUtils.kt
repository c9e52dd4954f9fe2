/*
 * Copies plain text to the system clipboard, with an optional success toast. Empty strings are
 * ignored: they are neither copied nor toasted.
 */
package com.norbelia.total.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.R
import toast.ToastUtils

object ClipboardUtils {

    fun copyText(context: Context, string: String) {
        if (string.isEmpty()) {
            return
        }
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The fixed "label" is only the clip's description; the copied content is the text.
        val clip = ClipData.newPlainText("label", string)
        clipboard.setPrimaryClip(clip)
    }

    fun copyTextWithToast(context: Context, string: String) {
        if (string.isEmpty()) {
            return
        }
        ClipboardUtils.copyText(context, string)
        ToastUtils.showSuccess(R.string.copied_to_clipboard)
    }
}
