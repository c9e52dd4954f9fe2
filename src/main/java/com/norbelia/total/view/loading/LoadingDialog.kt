/*
 * Shows a dialog from the dialog_loading layout that cannot be cancelled, and hides its text line
 * when there is no text; Build collects the text and makes the dialog.
 */
package com.norbelia.total.view.loading

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.resources.R

/** The base screens' modal loading dialog: a spinner with an optional line of text. */
class LoadingDialog(context: Context, private val text: String?) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_loading)
        // Back presses and outside taps do not close it, so the dialog stays up until dismiss is
        // called.
        setCancelable(false)
        // The layout must contain tv_loading_text, or this line throws.
        val textView = findViewById<TextView>(R.id.tv_loading_text)!!
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class Build(private val context: Context) {
        private var text: String? = null

        fun loadingText(text: String?): Build {
            this.text = text
            return this
        }

        fun build(): LoadingDialog = LoadingDialog(context, text)
    }
}
