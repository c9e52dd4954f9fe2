/*
 * Shows the title and content in a platform AlertDialog. Its OK button calls the listener, and its
 * Cancel button only closes the dialog. In XPopup, ConfirmPopupView is the library's own centred
 * popup view, not a system dialog.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Stand-in for XPopup's confirm popup (see com.lxj.xpopup.XPopup): a platform alert dialog. */
public class ConfirmPopupView {
    private final AlertDialog.Builder builder;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
        builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, null);
    }

    public ConfirmPopupView show() {
        builder.show();
        return this;
    }
}
