package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.norbelia.total.utils.StatusBarUtils

/**
 * An empty view as tall as the status bar, so content laid out below it under a transparent
 * status bar starts beneath the bar.
 */
class StatusBarHeightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), StatusBarUtils.getStatusBarHeight(context))
    }
}
