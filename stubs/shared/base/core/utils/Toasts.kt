package shared.base.core.utils

import android.content.Context
import toast.ToastUtils

/* Stand-in for the legacy framework's toast helpers. */

fun Context.showToast(resId: Int) = ToastUtils.show(getString(resId))

fun Context.showToast(text: String) = ToastUtils.show(text)
