/*
 * Loads a drawable resource and tints it with a color resource. It returns null when no drawable
 * is loaded.
 */
package com.norbelia.total.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

internal object DrawableUtils {
    fun tintDrawable(context: Context, drawableId: Int, colorId: Int): Drawable? {
        val indicatorDrawable: Drawable? =
            ContextCompat.getDrawable(
                context, drawableId
            )
        if (indicatorDrawable != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            indicatorDrawable.mutate()
            DrawableCompat.setTint(
                indicatorDrawable,
                ContextCompat.getColor(context, colorId)
            )
        }
        return indicatorDrawable
    }
}
