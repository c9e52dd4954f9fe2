/*
 * Clips a text view to a pill-shaped outline, while its delegate sets the fill and the border it
 * draws.
 */
package com.norbelia.total.view.round

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView

/** A label whose background has fully rounded ends. */
class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Its fill and border colours. */
    val delegate = RoundViewDelegate(this)

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // A corner radius of half the height gives fully round ends: a label 40 px tall
                // gets radius 20.
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        // This clips the drawing to the outline, so the delegate's square-cornered background
        // shows rounded.
        clipToOutline = true
    }
}
