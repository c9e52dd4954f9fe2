/*
 * Builds a plain-text ACTION_SEND intent for one recipient and subject, adds the body only when it
 * is non-empty, and always wraps the intent in a chooser so the user picks the sending app.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.resources.ResourceIds

object EmailUtils {
    fun sendEmail(context: Context, recipient: String, subject: String, message: String="") {

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)

            if (!TextUtils.isEmpty(message)) {
                putExtra(Intent.EXTRA_TEXT, message)
            }
        }

        context.startActivity(
            Intent.createChooser(intent, context.getString(ResourceIds.emailChooserTitle))
        )
    }
}
