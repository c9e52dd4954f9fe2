package com.norbelia.total.view.round

import android.graphics.drawable.GradientDrawable
import android.view.View

/** The fill and border of a round view; each change redraws its background. */
class RoundViewDelegate(private val view: View) {

    private val background = GradientDrawable()

    var backgroundColor: Int = 0
        set(value) {
            field = value
            update()
        }

    var strokeColor: Int = 0
        set(value) {
            field = value
            update()
        }

    var strokeWidth: Int = 0
        set(value) {
            field = value
            update()
        }

    private fun update() {
        background.setColor(backgroundColor)
        background.setStroke(strokeWidth, strokeColor)
        view.background = background
    }
}
