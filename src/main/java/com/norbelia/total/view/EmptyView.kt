package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AnimRes
import androidx.appcompat.widget.AppCompatTextView

/** The text a list shows in its place while it has nothing to show. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows the view, coming in with the given animation. */
    fun show(@AnimRes animRes: Int, interpolator: Interpolator) {
        visibility = View.VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, animRes).also { it.interpolator = interpolator })
    }
}
