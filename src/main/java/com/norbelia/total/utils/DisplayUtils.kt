/*
 * Converts between dp and px using the density from the default display's metrics, which are read
 * fresh on each call. dpToPx gets its context from AppContextHolder, so callers need not pass one.
 */
package com.norbelia.total.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.resources.AppContextHolder

object DisplayUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dpValue: Int): Int {
        return dpToPxInt(AppContextHolder.getContext(), dpValue)
    }

    fun dpToPxInt(context: Context, dpValue: Int): Int {
        return (dpToPxFloat(context, dpValue) + 0.5f).toInt()
    }

    fun dpToPxFloat(context: Context, dpValue: Int): Float {
        // Unrounded: 10 dp at density 2.75 is 27.5; dpToPxInt adds 0.5 before toInt, giving
        // 28.
        return dpValue * getDensity(context)
    }

    fun getDensity(context: Context): Float {
        return getDisplayMetrics(context).density
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val wm = context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    fun pxToDp(context: Context, value: Int): Int {
        val scale: Float = getDensity(context)
        // Rounds half up like dpToPxInt. For example, 28 px at density 2.75 is about 10.18; adding
        // 0.5 gives 10.68, which truncates to 10.
        return (value / scale + 0.5f).toInt()
    }

}
